package com.mc.cpyr.wxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.brilavan.social.SocialManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.wechat.sdk.core.account.model.AccountInfo;
import social.wechat.api.WeChatApi;
import social.wechat.api.WeChatApiTest;

@RunWith(RobolectricTestRunner.class)
public class WXManagerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Polls up to 150 times at 20 ms, about 3 seconds. The main looper is drained on each round so
     * that posted callbacks can run.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails here and not in a
        // later assertion.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void savesTheBitmapAsPngAndHandsBackThePath() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // The .jpg name does not choose the format: the bytes written under it are expected to be
        // PNG.
        String path = new File(dir.getRoot(), "share.jpg").getPath();
        List<String> saved = new ArrayList<>();

        // The saved path arrives asynchronously, so nothing is read until the subscriber has
        // received it.
        new WXManager(host, host).saveBitmap(bitmap, path).subscribe(saved::add);
        await(() -> !saved.isEmpty());

        assertEquals(path, saved.get(0));
        byte[] head = java.util.Arrays.copyOf(java.nio.file.Files.readAllBytes(new File(path).toPath()), 4);
        // A PNG signature starts with one non-ASCII byte followed by "PNG", so only bytes 1 to 3
        // are compared.
        assertEquals("PNG", new String(head, 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
        assertEquals(30, BitmapFactory.decodeFile(path).getWidth());
        // saveBitmap recycles the bitmap it is given, so callers must not draw or compress it
        // afterwards.
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void loginAndShareWithoutWeChatReportTheFailure() {
        WXManager manager = new WXManager(host, host);
        List<Integer> codes = new ArrayList<>();
        manager.loginCallback = (code, info) -> codes.add(code);
        // With no WeChat installed, login reports -104 to the callback straight away and shows one
        // of two failure toasts.
        manager.login2();
        assertEquals(java.util.Collections.singletonList(-104), codes);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录微信失败") || ShadowToast.getTextOfLatestToast().startsWith("微信登录授权失败"));

        // Sharing without WeChat returns false and shows a toast instead of starting anything.
        assertFalse(manager.share2(0, new java.util.HashMap<>()));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStartedSocialModuleHandsSharesToAnInstalledWeChat() throws Exception {
        WeChatApiTest.installWeChat();
        // Port 0 lets the system choose a free port. The real port is read back when the property
        // is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getWxApp/v2", exchange -> {
            byte[] body = "resultCode=0&appid=wx123&mchid=m1&apikey=k1&appsecret=s1&notifyurl=n1".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Points the config lookup at the local server. The finally block clears it so that no
        // other test sees the override.
        System.setProperty("host.cfg.config-host.example", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // The singleton is dropped before and after, so no instance from another test carries
            // over.
            WeChatApi.instance = null;
            // What the SDK bridge starts at the App's start.
            SocialManager.getInstance().init();
            // The config is fetched in the background, so support for agent 1 is awaited instead
            // of assumed.
            await(() -> SocialManager.getInstance().isSupportSocialAgent(1));

            Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
            File image = dir.newFile("share.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            java.util.HashMap<String, String> params = new java.util.HashMap<>();
            params.put("imagePath", image.getPath());
            assertTrue(new WXManager(host, host).share2(0, params));
            List<Intent> started = new ArrayList<>();
            // getNextStartedActivity removes one intent per call, so each one is kept and the
            // whole list is searched. Other activities may start before WeChat's.
            await(() -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    started.add(next);
                }
                return started.stream().anyMatch(i -> i.getComponent() != null
                        && "com.tencent.mm".equals(i.getComponent().getPackageName()));
            });
        } finally {
            server.stop(0);
            System.clearProperty("host.cfg.config-host.example");
            WeChatApi.instance = null;
        }
    }

    @Test
    public void accountIsCachedUntilLogout() throws Exception {
        WXManager manager = new WXManager(host, host);
        // This is Kotlin's defaults constructor: each set bit in the mask takes that parameter's
        // default. 16383 is 14 set bits, one for each argument before it, so every field starts at
        // its default.
        AccountInfo account = new AccountInfo(null, null, null, null, null, null, null, null, null,
                null, null, null, 0L, 0L, 16383, (DefaultConstructorMarker) null);
        account.setOpenId("o1");
        account.setUnionId("u1");
        account.setNickname("Nick");
        manager.saveAccountInfo(account);
        assertTrue(manager.isLoggedIn());

        List<Object[]> results = new ArrayList<>();
        // The whole load is retried until the first callback carries 200, because a call may
        // answer late or with another code first.
        await(() -> {
            results.clear();
            manager.loadAccountInfo((code, info) -> results.add(new Object[]{code, info}), false);
            for (int i = 0; i < 10 && results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            return !results.isEmpty() && (int) results.get(0)[0] == 200;
        });
        AccountInfo cached = (AccountInfo) results.get(0)[1];
        assertEquals("Nick", cached.getNickname());
        // Saving the account stamps a creation time on it.
        assertTrue(cached.getCreateTime() > 0);

        manager.logout();
        assertFalse(manager.isLoggedIn());
        // Logout also clears the static loginState, not only this instance.
        assertFalse(WXManager.loginState.getValue());
        results.clear();
        await(() -> {
            results.clear();
            manager.loadAccountInfo((code, info) -> results.add(new Object[]{code, info}), false);
            for (int i = 0; i < 10 && results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            // After logout the load reports -105 with no account.
            return !results.isEmpty() && (int) results.get(0)[0] == -105;
        });
        assertNull(results.get(0)[1]);
    }
}
