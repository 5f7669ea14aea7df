package dpweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.proguard.core.ContextHolder;
import com.bytedance.sdk.dp.proguard.core.TokenManager;
import com.bytedance.sdk.dp.proguard.response.TokenData;
import com.bytedance.sdk.dp.proguard.settings.SettingManager;
import com.bytedance.sdk.dp.proguard.thread.TaskExecutor;
import com.sun.net.httpserver.HttpServer;
import com.tz.gg.thrid.ttnews.ToutiaoNews;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The content SDK's token and settings requests, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class DpSdkServerTest {
    private HttpServer server;
    private final AtomicInteger tokenRequests = new AtomicInteger();
    private final AtomicInteger settingRequests = new AtomicInteger();
    /** The token reply's code; 0 grants a token named after the request's partner. */
    private volatile int tokenCode;
    private volatile String settings = "{}";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server off
        // other interfaces.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dpsdk/token", exchange -> {
            tokenRequests.incrementAndGet();
            JSONObject request = read(exchange.getRequestBody().readAllBytes());
            // A non-zero tokenCode turns every token request into a refusal carrying that code.
            // Otherwise the token is "tk-" plus the request's partner.
            String reply = tokenCode != 0 ? "{\"code\":" + tokenCode + ",\"msg\":\"refused\"}"
                    : "{\"code\":0,\"did\":\"did-1\",\"data\":{\"access_token\":\"tk-" + request.optString("partner")
                    + "\",\"expires_in\":86400,\"uid\":\"u-1\",\"user_type\":2}}";
            answer(exchange, reply);
        });
        server.createContext("/dpsdk/settings", exchange -> {
            settingRequests.incrementAndGet();
            JSONObject request = read(exchange.getRequestBody().readAllBytes());
            // Only tokens starting with "tk-" get settings. That covers both tokens this server
            // issued and tokens the tests save themselves. Anything else gets a 401.
            boolean known = request.optString("access_token").startsWith("tk-");
            answer(exchange, known ? "{\"code\":0,\"data\":" + settings + "}" : "{\"code\":401,\"msg\":\"no token\"}");
        });
        server.start();
        // The base URL can only be set after the server has bound, because the port is not known
        // until then.
        System.setProperty("dp.api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        // Drained before the property is cleared and the server stops, so tasks this test queued
        // still reach this server.
        drain();
        System.clearProperty("dp.api.baseUrl");
        server.stop(0);
    }

    /**
     * A body that is not JSON gives an empty object. Its partner is then "", so the token is
     * "tk-", which still passes the settings check.
     */
    private static JSONObject read(byte[] body) {
        try {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, String reply) throws java.io.IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        // The declared length is the UTF-8 byte count, not the character count, and it must match
        // what is written.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Waits until the SDK's background tasks queued so far have run. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(done::countDown);
        // The 10 s bound turns a stuck executor into a failure instead of a hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static void await(AtomicInteger count, int atLeast) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about 10 s in all.
        for (int k = 0; k < 200 && count.get() < atLeast; k++) {
            Thread.sleep(50);
        }
        assertTrue(count.get() >= atLeast);
        // The drain lets work that follows the counted request finish before the caller asserts.
        drain();
    }

    @Test
    public void startLoadsTokenThenSettingsWhenTheAppComesForward() throws Exception {
        // Update times grow from test to test: a later test's settings are always newer.
        settings = "{\"update_time\":" + System.currentTimeMillis() * 1000 + ",\"text\":{\"styles\":{},\"layout_mode\":1},"
                + "\"channel\":{\"channels\":[{\"name\":\"Hot\",\"category\":\"news_hot\"}]}}";
        // Nothing has started the SDK when the app first comes forward; the news feed's Toutiao
        // account starts it (TabFeedLoader through /toutiaonews/news), and the next activity brings
        // the app forward again.
        Robolectric.buildActivity(Activity.class).setup();
        drain();
        ((ToutiaoNews) ARouter.getInstance().build("/toutiaonews/news").navigation())
                .openArticle(RuntimeEnvironment.getApplication(), "tp", "ts", "ta", false);
        Robolectric.buildActivity(Activity.class).setup();
        // Settings are awaited rather than the token, because they are requested after it.
        await(settingRequests, 1);
        TokenManager tokens = TokenManager.getInstance();
        // "tp" is the partner passed to openArticle, so the granted token is "tk-tp".
        assertEquals("tk-tp", tokens.getToken());
        assertEquals("u-1", tokens.getUid());
        assertEquals(2, tokens.getUserType());
        assertTrue(SettingManager.getInstance().getLayoutMode());
        assertEquals("news_hot", SettingManager.getInstance().getChannels().get(0).category);
        assertEquals(1, SettingManager.getInstance().getChannels().size());

        // Init succeeds once a process (the only success these tests make), so the local token
        // rules are tried here: a day left asks again; more than a week left with a real device
        // id does not, with a made-up one ("uuid_") it does.
        tokens.loadLocalToken();
        // The stored token has 86400 s, one day, left, so loading asks again. Both counts go to 2.
        await(tokenRequests, 2);
        await(settingRequests, 2);
        // 2592000 s is 30 days. With the device id "did-7", loading refreshes only settings, so
        // token requests stay at 2.
        tokens.saveToken(new TokenData(new JSONObject(
                "{\"did\":\"did-7\",\"data\":{\"access_token\":\"tk-local\",\"expires_in\":2592000}}")));
        tokens.loadLocalToken();
        await(settingRequests, 3);
        assertEquals(2, tokenRequests.get());
        assertEquals("tk-local", tokens.getToken());
        // The same 30 days with "uuid_7" as the device id asks for a token again.
        tokens.saveToken(new TokenData(new JSONObject(
                "{\"did\":\"uuid_7\",\"data\":{\"access_token\":\"tk-local\",\"expires_in\":2592000}}")));
        tokens.loadLocalToken();
        await(tokenRequests, 3);
    }

    @Test
    public void onlyCodeOneIsRetriedAndOnlyOnce() throws Exception {
        tokenCode = 1;
        TokenManager.getInstance().requestToken();
        // Settings refresh after either outcome.
        await(settingRequests, 1);
        // Code 1 is retried once: one call makes two token requests.
        assertEquals(2, tokenRequests.get());

        tokenCode = 2;
        TokenManager.getInstance().requestToken();
        await(settingRequests, 2);
        // Code 2 is not retried: the count goes from 2 to 3.
        assertEquals(3, tokenRequests.get());
    }

    @Test
    public void settingsApplyOnlyWhenNewerThanTheLastApplied() throws Exception {
        // The "tk-" prefix makes the server answer settings. No token request is made here.
        TokenManager.getInstance().saveToken(new TokenData(new JSONObject(
                "{\"did\":\"did-8\",\"data\":{\"access_token\":\"tk-8\",\"expires_in\":60}}")));
        long time = System.currentTimeMillis() * 1000;
        settings = "{\"update_time\":" + time + ",\"text\":{\"styles\":{},\"layout_mode\":1}}";
        SettingManager.getInstance().refresh();
        await(settingRequests, 1);
        assertTrue(SettingManager.getInstance().getLayoutMode());

        // An equal update time is not newer, so layout mode 0 is ignored.
        settings = "{\"update_time\":" + time + ",\"text\":{\"styles\":{},\"layout_mode\":0}}";
        SettingManager.getInstance().refresh();
        await(settingRequests, 2);
        assertTrue(SettingManager.getInstance().getLayoutMode());

        // One more than the applied time is newer, so this layout mode takes effect.
        settings = "{\"update_time\":" + (time + 1) + ",\"text\":{\"styles\":{},\"layout_mode\":0}}";
        SettingManager.getInstance().refresh();
        await(settingRequests, 3);
        assertEquals(false, SettingManager.getInstance().getLayoutMode());
    }
}
