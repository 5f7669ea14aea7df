package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;
import java.lang.reflect.Method;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import app.ads.core.sdk.IdRes;
import com.qq.webdraw.host.WebDrawActivity;
import android.content.Intent;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import app.ads.core.interstitial.InterstitialAdView;
import com.qq.ygd.s.OverlayActivity;

@RunWith(RobolectricTestRunner.class)
public class SelfServedAdsTest {
    /**
     * The server thread appends while the test thread reads, so a copy-on-write list is used.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    /** The ad host: a PNG for /img/ paths, the path itself for anything else; logs each path. */
    private String serve() throws Exception {
        NativeDownloader.pendingCount = 0; // a process's first video download makes the video folder
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG is enough for image loads to decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    StringBuilder line = new StringBuilder();
                    for (int c; (c = in.read()) != '\n' && c != -1; ) line.append((char) c);
                    String path = line.toString().split(" ")[1];
                    events.add("GET " + path);
                    byte[] body = path.startsWith("/img/") ? png.toByteArray() : path.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(body);
                } catch (Exception ignored) {
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    @After
    public void stop() throws Exception {
        // System properties are process-wide and must not carry over into later tests.
        System.clearProperty("app.ads.baseUrl");
        System.clearProperty("app.ads.type.v1");
        System.clearProperty("app.ads.type.r1");
        NativeDownloader.pendingCount = 0;
        server.close();
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private void await(Check check, String what) throws Exception {
        // Polls for up to 5 s, idling the main looper between tries.
        for (int i = 0; i < 500 && !check.ok(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events + " lacks " + what, check.ok());
    }

    private void await(String prefix) throws Exception {
        await(() -> events.stream().anyMatch(e -> e.startsWith(prefix)), prefix);
    }

    @Test
    public void interstitialLoadsShowsReportsAndOpensItsPageOnClick() throws Exception {
        String host = serve();
        System.setProperty("app.ads.baseUrl", host);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new InterstitialAdView(activity, "p1").loadAd(new InterstitialAdView.AdEventListener() {
            public void onAdShow() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            // The view is attached on the main thread. The "shown" event is awaited only after
            // this attach.
            public void onAdLoaded(View view) { events.add("loaded"); new android.os.Handler(Looper.getMainLooper()).post(() -> activity.setContentView(view)); }
            public void onAdLoadFail(String msg) { events.add("failed " + msg); }
        });
        await("loaded");
        await("shown");
        // The show report carries the image URL, encoded as standard Base64, in its source
        // parameter.
        String source = java.util.Base64.getEncoder().encodeToString((host + "/img/p1.png").getBytes(StandardCharsets.UTF_8));
        await("GET /show?id=p1&pid=");
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("GET /show") && e.endsWith("&source=" + source)));

        // The ad view is the first child of the content frame.
        View container = activity.findViewById(android.R.id.content);
        ((android.view.ViewGroup) container).getChildAt(0).performClick();
        await("GET /click?id=p1&pid=");
        assertTrue(events.contains("clicked"));
        // A click opens the ad's page in OverlayActivity.
        assertEquals(OverlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Loads a placement of the API network through the mediation as the native ad core does, and
     * opens it from the lucky-draw page once the page sees it ready.
     */
    private AdItem openFromDrawPage(int id, String type, String code) throws Exception {
        AdSdkManager manager = AdSdkManager.getSdkInstance();
        manager.loadAD(new JSONObject().put("id", "" + id).put("agent", "API").put("type", type).put("openType", type)
                .put("positionName", "api_" + code).put("code", code).put("status", "1").toString());
        WebDrawActivity draw = Robolectric.buildActivity(WebDrawActivity.class).setup().get();
        // The page's WebView is the first child of the first child of the content frame.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) draw.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The bridge class is not visible here, so its methods are looked up by reflection and
        // made accessible.
        Object bridge = shadowOf(page).getJavascriptInterface("WbWebDraw");
        Method isAdReady = bridge.getClass().getMethod("isAdReady", String.class);
        Method openAd = bridge.getClass().getMethod("openAd", String.class);
        isAdReady.setAccessible(true);
        openAd.setAccessible(true);
        // The placement loads in the background, so readiness is polled through the bridge.
        await(() -> (Boolean) isAdReady.invoke(bridge, "api_" + code), "api_" + code + " ready");
        openAd.invoke(bridge, "api_" + code);
        shadowOf(Looper.getMainLooper()).idle();
        return manager.getAdParam(id);
    }

    @Test
    public void plaqueFromThePageShowsInADialogAndReportsToItsItem() throws Exception {
        System.setProperty("app.ads.baseUrl", serve());
        AdItem item = openFromDrawPage(301, "plaque", "p2");
        await("GET /show?id=p2&pid=");
        assertEquals(AdItem.AdStatus.SHOW, item.status);
        // A click on the parent of the plaque container counts as an ad click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((View) dialog.findViewById(IdRes.rl_plaque_container).getParent()).performClick();
        await("GET /click?id=p2&pid=");
        assertEquals(1, item.clickCount);
        dialog.findViewById(IdRes.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(item.released);
        assertEquals(AdItem.STATE_DONE, item.getStatusCode());
    }

    /** Starts the overlay that the ad asked for, as Android would, and runs the clock. */
    private Activity overlay(long seconds) {
        // Robolectric only records started activities, so the overlay is built by hand from the
        // recorded intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return activity;
    }

    @Test
    public void plaqueVideoPlacementCountsDownPausedWhileLockedThenCloses() throws Exception {
        System.setProperty("app.ads.baseUrl", serve());
        // This property makes placement "v1" a plaqueVideo ad.
        System.setProperty("app.ads.type.v1", "plaqueVideo");
        AdItem item = openFromDrawPage(302, "plaque", "v1");
        // The screen goes off before the overlay starts, so none of the 8 s below advances the
        // countdown.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Activity host = overlay(8);
        assertEquals(AdItem.AdStatus.SHOW, item.status);
        // Locked: the 5 s countdown stands still; unlocking resumes it.
        View close = host.findViewById(IdRes.img_close);
        // The close button stays hidden until the countdown ends.
        assertEquals(View.GONE, close.getVisibility());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Six seconds after unlocking is more than the 5 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.released);
        assertTrue(host.isFinishing());
    }

    @Test
    public void rewardVideoFromThePageRewardsOnceItPlayedToTheEnd() throws Exception {
        System.setProperty("app.ads.baseUrl", serve());
        System.setProperty("app.ads.type.r1", "video");
        AdItem item = openFromDrawPage(303, "video", "r1");
        Activity host = overlay(2);
        await("GET /show?id=r1&pid=");
        assertEquals(AdItem.AdStatus.SHOW, item.status);
        // the device plays the video to its end
        ViewGroup media = (ViewGroup) ((ViewGroup) host.findViewById(IdRes.media_container)).getChildAt(0);
        // The video's completion is fired by hand. Closing after it ends the item in STATE_DONE.
        shadowOf((VideoView) media.getChildAt(0)).getOnCompletionListener().onCompletion(null);
        host.findViewById(IdRes.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.released);
        assertEquals(AdItem.STATE_DONE, item.getStatusCode());
        assertTrue(host.isFinishing());
    }
}
