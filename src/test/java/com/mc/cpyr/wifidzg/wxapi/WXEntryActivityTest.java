package com.mc.cpyr.wifidzg.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import social.wechat.api.AuthState;
import social.wechat.api.ShareResult;
import social.wechat.api.WeChatApi;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the singleton, so a callback set in one test cannot reach another test's list.
        WeChatApi.instance = null;
    }

    /** The intent WeChat sends back to <package>.wxapi.WXEntryActivity, built by the SDK's own sender. */
    private Intent answerFromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response is written into the bundle the way the SDK's receiving side reads it back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=wx123";
        // send() starts an activity. Robolectric records it instead of launching, and the next
        // started intent is read back.
        MMessageActV2.send(app, args);
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The SDK targets <package>.wxapi.WXEntryActivity, so the entry activity has to sit in
        // that package under that name.
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", sent.getComponent().getClassName());
        // The copy keeps the SDK's extras but names the class directly, so Robolectric can build
        // the activity from it.
        return new Intent(sent).setClass(app, WXEntryActivity.class);
    }

    @Test
    public void handsSignInAnswerToWeChatApiAndCloses() {
        List<AuthState> results = new ArrayList<>();
        WeChatApi.getInstance().authCallback = results::add;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        // setup() runs onCreate. By the time it returns, the callback has fired exactly once and
        // finish() has been called.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat(resp)).setup().get();

        assertEquals(1, results.size());
        assertEquals("授权登录取消", results.get(0).getMessage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handsShareAnswerToWeChatApi() {
        List<ShareResult> results = new ArrayList<>();
        WeChatApi.getInstance().shareCallback = results::add;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;

        Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat(resp)).setup();

        assertEquals("分享成功", results.get(0).getMessage());
    }

    @Test
    public void closesOnAnIntentNotFromWeChat() {
        List<AuthState> results = new ArrayList<>();
        WeChatApi.getInstance().authCallback = results::add;
        // A plain intent without the SDK's extras still closes the screen, and it reaches no auth
        // callback.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(app, WXEntryActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(results.isEmpty());
    }
}
