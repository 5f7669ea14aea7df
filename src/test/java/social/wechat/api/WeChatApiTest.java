package social.wechat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WeChatApiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        WeChatApi.instance = null;
        // The SDK bridge keeps the last activity and application across tests: point it at this one.
        app.sdk.bridge.SdkManager.get().activity = null;
        app.sdk.bridge.SdkManager.get().application = (android.app.Application) context;
        WeChatApi.appId = "";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/getWxApp/v2", "resultCode=0&appid=wx123&mchid=m1&apikey=k1&appsecret=s1&notifyurl=n1");
        serve("/sns/userinfo", "{\"openid\":\"o1\",\"unionid\":\"u1\",\"nickname\":\"Nick\",\"sex\":1}");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("host.cfg.config-host.example", base);
        System.setProperty("host.api.weixin.qq.com", base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("host.cfg.config-host.example");
        System.clearProperty("host.api.weixin.qq.com");
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void initLoadsRemoteConfigRegistersAndCachesIt() throws Exception {
        AtomicReference<Boolean> ready = new AtomicReference<>();
        WeChatApi api = WeChatApi.getInstance();
        api.init(context, ready::set, false);
        await(() -> ready.get() != null);
        assertTrue(ready.get());
        assertEquals("wx123", api.getAppId());
        assertEquals("s1", WeChatApi.appSecret);
        assertTrue(api.isAppRegistered);
        assertTrue(requests.get(0).startsWith("/getWxApp/v2?value="));
        await(() -> context.getSharedPreferences("libSocialPrefsFile", 0).getString("WeChatApi", "").contains("wx123"));

        // A later init answers at once from the state it has.
        AtomicReference<Boolean> again = new AtomicReference<>();
        api.init(context, again::set, false);
        assertTrue(again.get());
    }

    @Test
    public void parseConfigRejectsFailuresAndKeepsIncompleteAnswers() {
        WeChatApi api = WeChatApi.getInstance();
        assertFalse(api.parseConfig(""));
        assertFalse(api.parseConfig("resultCode=1&appid=x"));
        assertTrue(api.parseConfig("resultCode=0&appid=x"));
        assertEquals("", WeChatApi.appId);
        assertEquals(0, api.wxInfoState);
    }

    @Test
    public void loginWithoutWeChatReportsTheReason() {
        WeChatApi api = WeChatApi.getInstance();
        List<AuthState> results = new ArrayList<>();
        api.login(results::add);
        assertEquals("登录微信失败，尚未初始化完成，请稍后再试！", results.get(0).getMessage());

        api.init(context, null, false);
        api.registerWeChat();
        api.login(results::add);
        assertEquals(0, results.get(1).getStatus());
        assertEquals("微信登录授权失败，尚未安装微信！", results.get(1).getMessage());
    }

    @Test
    public void authAnswersAreCheckedAgainstTheRequest() {
        WeChatApi api = WeChatApi.getInstance();
        List<AuthState> results = new ArrayList<>();
        api.authCallback = results::add;

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        api.onAuthResponse(cancelled);
        assertEquals(2, results.get(0).getStatus());

        // A code whose state was never asked for is refused.
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.errCode = BaseResp.ErrCode.ERR_OK;
        forged.code = "c1";
        forged.state = "other";
        api.onAuthResponse(forged);
        assertEquals(0, results.get(1).getStatus());
        assertEquals("授权登录失败", results.get(1).getMessage());

        api.onAuthResponse(new SendMessageToWX.Resp());
        assertEquals("授权登录发生错误", results.get(2).getMessage());
    }

    @Test
    public void userInfoIsFetchedWithTheToken() throws Exception {
        WeChatApi api = WeChatApi.getInstance();
        AuthState state = new AuthState();
        state.getAccessToken().parse("{\"access_token\":\"t1\",\"openid\":\"o1\",\"expires_in\":7200,\"refresh_token\":\"r1\"}");
        state.getAccessToken().setStatus(1);
        state.setStatus(1);
        WeChatApi.setAuthState(api, state);
        assertTrue(api.isAuthValid());

        AtomicReference<LoginResult> result = new AtomicReference<>();
        api.loginAndFetchUserInfo(result::set);
        await(() -> result.get() != null);
        assertEquals(1, result.get().getStatus());
        assertEquals("Nick", result.get().nickname);
        assertEquals("t1", result.get().accessToken);
        assertEquals("/sns/userinfo?access_token=t1&openid=o1", requests.get(requests.size() - 1));

        state.getAccessToken().fetchTime -= 7200 * 1000L;
        assertFalse(api.isAuthValid());
        assertNull(api.getValidAuthState());
    }

    @Test
    public void shareNeedsWeChatAndMapsItsAnswer() {
        WeChatApi api = WeChatApi.getInstance();
        List<ShareResult> results = new ArrayList<>();
        api.shareText("title", "text", 0, results::add);
        assertEquals("微信分享失败，尚未初始化完成，请稍后再试！", results.get(0).getMessage());

        api.init(context, null, false);
        api.registerWeChat();
        api.isInited = true;
        api.shareText("title", "text", 0, results::add);
        assertEquals("微信尚未安装，无法分享！", results.get(1).getMessage());

        api.shareCallback = results::add;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        api.onShareResponse(resp);
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        api.onShareResponse(resp);
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        api.onShareResponse(resp);
        assertEquals(1, results.get(2).getStatus());
        assertEquals(2, results.get(3).getStatus());
        assertEquals(0, results.get(4).getStatus());
    }
}
