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

import ads.nativeplaque.NativePlaqueAd;
import ads.nativeplaque.PlaqueVideoAd;
import adsdk.union.nativead.core.feed.rewardvideo.MagicFragmentMainBinding;
import android.content.Intent;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import app.ads.core.interstitial.InterstitialAdView;
import com.qq.ygd.s.OverlayActivity;

@RunWith(RobolectricTestRunner.class)
public class SelfServedAdsTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    /** The ad host: a PNG for /img/ paths, the path itself for anything else; logs each path. */
    private String serve() throws Exception {
        NativeDownloader.pendingCount = 0; // a process's first video download makes the video folder
        ByteArrayOutputStream png = new ByteArrayOutputStream();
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
        System.clearProperty("app.ads.baseUrl");
        System.clearProperty("app.ads.type.v1");
        System.clearProperty("app.ads.type.r1");
        server.close();
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 500 && events.stream().noneMatch(e -> e.startsWith(prefix)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events + " lacks " + prefix, events.stream().anyMatch(e -> e.startsWith(prefix)));
    }

    @Test
    public void interstitialLoadsShowsReportsAndOpensItsPageOnClick() throws Exception {
        String host = serve();
        System.setProperty("app.ads.baseUrl", host);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new InterstitialAdView(activity, "p1").loadAd(new InterstitialAdView.AdEventListener() {
            public void onAdShow() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdLoaded(View view) { events.add("loaded"); new android.os.Handler(Looper.getMainLooper()).post(() -> activity.setContentView(view)); }
            public void onAdLoadFail(String msg) { events.add("failed " + msg); }
        });
        await("loaded");
        await("shown");
        String source = Base64Encoder.encode((host + "/img/p1.png").getBytes());
        await("GET /show?id=p1&pid=");
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("GET /show") && e.endsWith("&source=" + source)));

        View container = activity.findViewById(android.R.id.content);
        ((android.view.ViewGroup) container).getChildAt(0).performClick();
        await("GET /click?id=p1&pid=");
        assertTrue(events.contains("clicked"));
        assertEquals(OverlayActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plaqueAdShowsInADialogReportsAndCloses() throws Exception {
        System.setProperty("app.ads.baseUrl", serve());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativePlaqueAd ad = new NativePlaqueAd(activity, "p2");
        ad.loadAd(new NativePlaqueAd.AdLoadListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdLoadFail(String msg) { events.add("failed " + msg); }
        });
        await("loaded");
        ad.showAd(activity, new NativePlaqueAd.AdInteractionListener() {
            public void onAdShow() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClose() { events.add("closed"); }
        });
        await("GET /show?id=p2&pid=");
        assertTrue(events.contains("shown"));
        ad.closeImage.performClick();
        assertTrue(events.contains("closed"));
        assertFalse(ad.dialog.isShowing());
    }

    /** Starts the overlay that the ad asked for, as Android would, and runs the clock. */
    private Activity overlay(long seconds) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OverlayActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(OverlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return activity;
    }

    @Test
    public void plaqueVideoCountsDownPausedWhileLockedThenCloses() throws Exception {
        System.setProperty("app.ads.baseUrl", serve());
        System.setProperty("app.ads.type.v1", "plaqueVideo");
        PlaqueVideoAd ad = new PlaqueVideoAd(RuntimeEnvironment.getApplication(), "v1");
        ad.loadAd(new PlaqueVideoAd.AdLoadListener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdLoadFail(String msg) { events.add("failed " + msg); }
        });
        await("loaded");
        ad.showAd(new PlaqueVideoAd.AdInteractionListener() {
            public void onAdShow() { events.add("shown"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClose() { events.add("closed"); }
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Activity host = overlay(8);
        assertTrue(events.contains("shown"));
        // Locked: the 5 s countdown stands still; unlocking resumes it.
        assertEquals(View.GONE, ad.closeImage.getVisibility());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ad.closeImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("closed"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void rewardVideoShowsInTheOverlayAndClosesAfterItsCountdown() throws Exception {
        System.setProperty("app.ads.baseUrl", serve());
        System.setProperty("app.ads.type.r1", "video");
        MagicFragmentMainBinding ad = new MagicFragmentMainBinding(RuntimeEnvironment.getApplication(), "r1");
        ad.loadAd(new MagicFragmentMainBinding.LoadCallback() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdLoadFail(String msg) { events.add("failed " + msg); }
        });
        await("loaded");
        ad.showAd(new MagicFragmentMainBinding.VideoAdCallback() {
            public void onVideoShow() { events.add("shown"); }
            public void onVideoStart() { }
            public void onVideoPause() { }
            public void onVideoFinished() { }
            public void onAdClicked() { }
            public void onAdClose() { events.add("closed"); }
        });
        Activity host = overlay(2);
        assertTrue(events.contains("shown"));
        await("GET /show?id=r1&pid=");
        ad.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("closed"));
        assertTrue(host.isFinishing());
    }
}
