package ad.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdImageLoaderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 200 times, 20ms apart, for about 4 seconds in all. It idles the main looper each
     * time so callbacks posted there run. It returns null if nothing arrived.
     */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static ImageLoader.ImageLoadCallback into(AtomicReference<Object> result) {
        return new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void onFailure() {
                result.set("failed");
            }
        };
    }

    @Test
    public void downloadsOnceThenReadsTheDiskCache() throws Exception {
        Bitmap source = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.createContext("/missing.png", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AtomicReference<Object> first = new AtomicReference<>();
            new ImageLoader(app).load(base + "/ad.png", into(first));
            assertTrue(await(first) instanceof Bitmap);
            File dir = app.getDir("appNativeBitmaps", 0);
            // The downloaded image must be written to the disk cache under this file name.
            assertTrue(new File(dir, "abc" + AdOverlayHelper.fileCounter).exists());

            AtomicReference<Object> second = new AtomicReference<>();
            new ImageLoader(app).load(base + "/ad.png", into(second));
            assertTrue(await(second) instanceof Bitmap);
            // One hit proves the second load came from disk, not the network.
            assertEquals(1, hits.get());

            AtomicReference<Object> missing = new AtomicReference<>();
            new ImageLoader(app).load(base + "/missing.png", into(missing));
            // A 404 must end in onFailure rather than leave the callback unset.
            assertEquals("failed", await(missing));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void overlayHandOffAndHelpers() {
        FrameLayout root = new FrameLayout(app);
        AdOverlayHelper.setRootView(root);
        assertSame(root, AdOverlayHelper.getRootView());
        AdOverlayHelper.sendFinishBroadcast(app);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The finish broadcast must be the last one sent.
        assertEquals("RECEIVER_ACTION_FINISH", sent.get(sent.size() - 1).getAction());

        float density = app.getResources().getDisplayMetrics().density;
        // dpToPx must round half up, as (int) (dp * density + 0.5f) does.
        assertEquals((int) (3 * density + 0.5f), AdOverlayHelper.dpToPx(app, 3));
        assertTrue(AdOverlayHelper.getCacheSize() >= AdOverlayHelper.sizeSmall);
        assertNotNull(AdOverlayHelper.getMainHandler());

        // The MD5 of "hello" as 32 lowercase hex digits.
        assertEquals("5d41402abc4b2a76b9719d911017c592", SourceCodec.md5("hello"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(PackageChecker.isPackageInstalled(app, "com.example.game"));
        // A prefix of an installed package name does not count as installed.
        assertTrue(!PackageChecker.isPackageInstalled(app, "com.example"));
    }

    /**
     * Empty text throws rather than returning a digest.
     */
    @Test(expected = IllegalArgumentException.class)
    public void md5RefusesEmptyText() {
        SourceCodec.md5("");
    }

    @Test
    public void executorsRunTasksOnNamedThreads() throws Exception {
        AtomicReference<Object> name = new AtomicReference<>();
        // The thread's name must start with the name given to getInstance.
        TaskExecutor.getInstance("adLoader").execute(() -> name.set(Thread.currentThread().getName()));
        assertTrue(((String) await(name)).startsWith("adLoader"));
        AtomicReference<Object> ran = new AtomicReference<>();
        WorkerPool.getInstance().execute(() -> ran.set(true));
        assertEquals(true, await(ran));
    }
}
