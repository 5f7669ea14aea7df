package shared.wechat.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import social.wechat.api.WeChatApi;

/**
 * The screen WeChat opens in this app (<package>.wxapi.WXEntryActivity) with the answer to a
 * sign-in or share request: it hands the answer to WeChatApi and closes.
 */
public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest answer, not the one that created
        // the screen.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When no API is held, a new one is made for WeChatApi.appId.
        IWXAPI api = WeChatApi.getApi(WeChatApi.getInstance());
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WeChatApi.appId);
        }
        // handleIntent is false when the intent carries no WeChat answer, and then nothing else
        // would finish the screen.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Sign-in answers go to onAuthResponse, and every other type is handled as a share answer.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WeChatApi.getInstance().onAuthResponse(resp);
        } else {
            WeChatApi.getInstance().onShareResponse(resp);
        }
        finish();
    }
}
