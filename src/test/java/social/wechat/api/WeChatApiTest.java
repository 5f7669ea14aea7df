/*
 * Robolectric tests for WeChatApi's setup, login, user info and sharing, run against a local HTTP
 * server that answers the config and user-info paths. The code reaches that server through system
 * properties naming each host. Each test starts from a cleared singleton, an empty app id and the
 * SDK bridge pointed at the test application, and the server records every request's path and
 * query in order. Asynchronous work is awaited by polling with sleeps and looper drains. The tests
 * cover remote config loading, caching, parsing and retry, login and auth-response checks, token
 * expiry, share results, and link and mini program shares reaching an installed, correctly signed
 * WeChat.
 */
package social.wechat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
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
import java.util.Arrays;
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
        // Clearing the singleton and the static app id makes getInstance build a fresh object with
        // no config left from an earlier test.
        WeChatApi.instance = null;
        // The SDK bridge keeps the last activity and application across tests: point it at this one.
        app.sdk.bridge.SdkManager.get().activity = null;
        app.sdk.bridge.SdkManager.get().application = (android.app.Application) context;
        WeChatApi.appId = "";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The config path answers with a query-style string that has resultCode 0 and every field;
        // the user-info path answers with json.
        serve("/getWxApp/v2", "resultCode=0&appid=wx123&mchid=m1&apikey=k1&appsecret=s1&notifyurl=n1");
        serve("/sns/userinfo", "{\"openid\":\"o1\",\"unionid\":\"u1\",\"nickname\":\"Nick\",\"sex\":1}");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each property maps a host name to the local server's base url; tearDown clears both.
        System.setProperty("host.cfg.config-host.example", base);
        System.setProperty("host.api.weixin.qq.com", base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("host.cfg.config-host.example");
        System.clearProperty("host.api.weixin.qq.com");
    }

    /**
     * Records each request uri and answers 200 with the given body. An empty body, as in the retry
     * test, is sent chunked with no data, because a length of 0 selects chunked encoding.
     */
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

    // WeChat's signing certificate: the open SDK talks to an installed com.tencent.mm only when it
    // is signed with this.
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865"
            + "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573"
            + "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865"
            + "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573"
            + "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfb"
            + "e7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e32"
            + "54c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101"
            + "050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd"
            + "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6a"
            + "ce57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b"
            + "891499";

    /** WeChat installed, signed as the SDK expects. */
    public static void installWeChat() {
        // Registers com.tencent.mm with that signature in the shadow package manager, so the SDK
        // sees WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * Polls up to 100 times, sleeping 30 ms and then draining the main looper, which is about 3
     * seconds, and fails if the condition is still false.
     */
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
        // The callback gets true once the config is loaded and the app is registered; the test
        // waits for any answer before checking its value.
        api.init(context, ready::set, false);
        await(() -> ready.get() != null);
        assertTrue(ready.get());
        assertEquals("wx123", api.getAppId());
        assertEquals("s1", WeChatApi.appSecret);
        assertTrue(api.isAppRegistered);
        assertTrue(requests.get(0).startsWith("/getWxApp/v2?value="));
        // The config is saved to the libSocialPrefsFile preferences under the key WeChatApi,
        // possibly after the callback fires, hence a second wait.
        await(() -> context.getSharedPreferences("libSocialPrefsFile", Context.MODE_PRIVATE).getString("WeChatApi", "").contains("wx123"));

        // A later init answers at once from the state it has.
        AtomicReference<Boolean> again = new AtomicReference<>();
        // This answer comes synchronously: again is set before init returns.
        api.init(context, again::set, false);
        assertTrue(again.get());
    }

    @Test
    public void parseConfigRejectsFailuresAndIncompleteAnswers() {
        WeChatApi api = WeChatApi.getInstance();
        // An empty answer, a non-zero resultCode, and a success missing the other fields are each
        // rejected, and none of them changes appId or wxInfoState.
        assertFalse(api.parseConfig(""));
        assertFalse(api.parseConfig("resultCode=1&appid=x"));
        assertFalse(api.parseConfig("resultCode=0&appid=x"));
        assertEquals("", WeChatApi.appId);
        assertEquals(0, api.wxInfoState);
    }

    @Test
    public void aLoadWithNoConfigEndsAndTheNextLoadTriesAgain() throws Exception {
        server.removeContext("/getWxApp/v2");
        serve("/getWxApp/v2", "");
        WeChatApi api = WeChatApi.getInstance();
        List<Boolean> results = new ArrayList<>();
        // With an empty answer the load ends with false and wxInfoState returns to 0, so a later
        // load is not blocked.
        api.loadWxInfo(results::add);
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList(false), results);
        assertEquals(0, api.wxInfoState);

        // A cached answer that lacks a field does not stand in for the server's full one.
        server.removeContext("/getWxApp/v2");
        serve("/getWxApp/v2", "resultCode=0&appid=wx123&mchid=m1&apikey=k1&appsecret=s1&notifyurl=n1");
        // The cached config holds only resultCode and appid, so the next load still asks the
        // server and ends with the server's appid, wx123.
        api.saveCachedConfig(context, "resultCode=0&appid=wx9");
        api.loadWxInfo(results::add);
        await(() -> results.size() == 2);
        assertEquals(Arrays.asList(false, true), results);
        assertEquals("wx123", WeChatApi.appId);
    }

    @Test
    public void loginWithoutWeChatReportsTheReason() {
        WeChatApi api = WeChatApi.getInstance();
        List<AuthState> results = new ArrayList<>();
        // Before init, login fails with the not-initialised message.
        api.login(results::add);
        assertEquals("登录微信失败，尚未初始化完成，请稍后再试！", results.get(0).getMessage());

        // After init and registration, but with no WeChat package installed, login reports status
        // 0 and the not-installed message.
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
        // Setting the callback field directly lets the test feed responses without starting a
        // login.
        api.authCallback = results::add;

        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A user cancel maps to status 2.
        api.onAuthResponse(cancelled);
        assertEquals(2, results.get(0).getStatus());

        // A code whose state was never asked for is refused.
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.errCode = BaseResp.ErrCode.ERR_OK;
        forged.code = "c1";
        forged.state = "other";
        // No login was started, so the state "other" matches nothing; the answer gets status 0 and
        // the failure message.
        api.onAuthResponse(forged);
        assertEquals(0, results.get(1).getStatus());
        assertEquals("授权登录失败", results.get(1).getMessage());

        // A response that is not a SendAuth.Resp reports the error message.
        api.onAuthResponse(new SendMessageToWX.Resp());
        assertEquals("授权登录发生错误", results.get(2).getMessage());
    }

    @Test
    public void userInfoIsFetchedWithTheToken() throws Exception {
        WeChatApi api = WeChatApi.getInstance();
        AuthState state = new AuthState();
        // Builds a token with a 7200-second lifetime and marks both the token and the state valid;
        // setAuthState installs it without a login flow.
        state.getAccessToken().parse("{\"access_token\":\"t1\",\"openid\":\"o1\",\"expires_in\":7200,\"refresh_token\":\"r1\"}");
        state.getAccessToken().setStatus(1);
        state.setStatus(1);
        WeChatApi.setAuthState(api, state);
        assertTrue(api.isAuthValid());

        AtomicReference<LoginResult> result = new AtomicReference<>();
        // Fetches user info with the stored token; the last request must carry access_token t1 and
        // openid o1 taken from the parsed token.
        api.loginAndFetchUserInfo(result::set);
        await(() -> result.get() != null);
        assertEquals(1, result.get().getStatus());
        assertEquals("Nick", result.get().nickname);
        assertEquals("t1", result.get().accessToken);
        assertEquals("/sns/userinfo?access_token=t1&openid=o1", requests.get(requests.size() - 1));

        // Moving the fetch time back by the full 7200 seconds (7,200,000 ms) expires the token, so
        // the auth turns invalid and no valid state is returned.
        state.getAccessToken().fetchTime -= 7200 * 1000L;
        assertFalse(api.isAuthValid());
        assertNull(api.getValidAuthState());
    }

    @Test
    public void shareNeedsWeChatAndMapsItsAnswer() {
        WeChatApi api = WeChatApi.getInstance();
        List<ShareResult> results = new ArrayList<>();
        // Before init, sharing fails with the not-initialised message.
        api.shareText("title", "text", 0, results::add);
        assertEquals("微信分享失败，尚未初始化完成，请稍后再试！", results.get(0).getMessage());

        api.init(context, null, false);
        api.registerWeChat();
        // Forcing isInited takes the share past the init check to the install check, which fails
        // because no WeChat package is installed.
        api.isInited = true;
        api.shareText("title", "text", 0, results::add);
        assertEquals("微信尚未安装，无法分享！", results.get(1).getMessage());

        // Response codes map to share statuses: OK gives 1, user cancel gives 2, and auth denied
        // gives 0.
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

    /**
     * Polls the application's started activities and skips intents not aimed at com.tencent.mm;
     * getNextStartedActivity removes each intent it returns, so skipped ones are gone.
     */
    private static Intent awaitWeChatStarted() throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                started.add(next);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    /**
     * A 30 by 20 ARGB bitmap used as the share thumbnail.
     */
    private static android.graphics.Bitmap thumb() {
        return android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888);
    }

    @Test
    public void linkAndMiniProgramSharesReachAnInstalledWeChat() throws Exception {
        // WeChat is installed with the expected signature before init, so the SDK will send to it.
        installWeChat();
        WeChatApi api = WeChatApi.getInstance();
        AtomicReference<Boolean> ready = new AtomicReference<>();
        api.init(context, ready::set, false);
        await(() -> ready.get() != null);
        List<ShareResult> refused = new ArrayList<>();
        // Each share must start an activity in the WeChat package whose extras contain the given
        // mini program id, and no share result may reach the callback.
        api.shareLink("title", "text", "gh_1", "pages/index?id=1", 0, thumb(), refused::add);
        assertTrue(awaitWeChatStarted().getExtras().toString().contains("gh_1"));
        api.shareMiniProgram("title", "https://page.example/1", "gh_2", 0, thumb(), refused::add);
        assertTrue(awaitWeChatStarted().getExtras().toString().contains("gh_2"));
        assertTrue(refused.isEmpty());
    }
}
