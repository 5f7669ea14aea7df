/*
 * Looks up the ImageLoader registered at /image_biz/api through ARouter and checks what it puts
 * into an ImageView: a network image resized, an error drawable for a missing file, and a local
 * file with rounded corners. NATIVE graphics mode gives real bitmap pixels, so colors and sizes
 * can be read from the shown drawable. Glide loads finish asynchronously, so awaitDrawable drains
 * the main looper until the view's drawable changes. tearDown calls Glide.tearDown so no Glide
 * instance carries into the next test.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$image_biz;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import app.image.manager.ImageLoader;

/** The image service at /image_biz/api, found through ARouter as the app looks it up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderProviderTest {
    private Application app;
    private ImageLoader loader;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ARouter's init reads the app's version name, which the manifest does not give here
        Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$image_biz());
        // navigation() returns the provider object, cast here to ImageLoader. The first test
        // checks that a second lookup yields the same object.
        loader = (ImageLoader) ARouter.getInstance().build("/image_biz/api").navigation();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Encodes a 64 × 32 bitmap filled with one color as lossless PNG, so every decoded pixel keeps
     * that color.
     */
    public static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the main looper until Glide has set a drawable other than the given one. */
    public static Drawable awaitDrawable(ImageView view, Drawable before) throws InterruptedException {
        // Runs up to 500 rounds with 10 ms sleeps, about 5 s in all. Comparing against before
        // skips the placeholder that the loader sets first.
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (view.getDrawable() != null && view.getDrawable() != before) {
                return view.getDrawable();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no image arrived");
    }

    @Test
    public void showLoadsLocalServerImageAtRequestedSize() throws Exception {
        byte[] body = png(Color.RED);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the same PNG bytes for /a.png with a fixed content length.
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            assertSame(loader, ARouter.getInstance().build("/image_biz/api").navigation());
            ImageView view = new ImageView(app);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
            // width, height, placeholder, error: the order ImageManager passes them in
            assertTrue(loader.show(view, url, 40, 20, android.R.drawable.ic_menu_report_image, 0));
            // The placeholder is set at once, before the download finishes, so it is captured here
            // to tell it apart from the result.
            Drawable placeholder = view.getDrawable();
            Bitmap shown = ((BitmapDrawable) awaitDrawable(view, placeholder)).getBitmap();
            // The 64 × 32 source comes back at the requested 40 × 20, and its center pixel (20,
            // 10) is still red.
            assertEquals(40, shown.getWidth());
            assertEquals(20, shown.getHeight());
            assertEquals(Color.RED, shown.getPixel(20, 10));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void missingFileShowsErrorImage() throws Exception {
        ImageView view = new ImageView(app);
        File missing = new File(app.getCacheDir(), "missing.png");
        // Placeholder 0 and error ic_delete. The file does not exist, so the load fails and the
        // error drawable is shown.
        loader.showWithFallback(view, missing, 30, 30, 0, android.R.drawable.ic_delete);
        Drawable shown = awaitDrawable(view, null);
        Drawable error = app.getDrawable(android.R.drawable.ic_delete);
        // Drawables are compared by intrinsic size, because the one shown is a different object
        // from a freshly loaded one.
        assertEquals(error.getIntrinsicWidth(), shown.getIntrinsicWidth());
        assertEquals(error.getIntrinsicHeight(), shown.getIntrinsicHeight());
    }

    @Test
    public void showScaledRoundsTheCornersOfALocalFile() throws Exception {
        File file = new File(app.getCacheDir(), "b.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(Color.BLUE));
        }
        ImageView view = new ImageView(app);
        // Requests 40 × 40 with no placeholder or error and 12 for the corners, so the 64 × 32
        // blue source is scaled to 40 × 40.
        loader.showScaled(view, file, 40, 40, 0, 0, 12);
        Bitmap shown = ((BitmapDrawable) awaitDrawable(view, null)).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(20, 20));
        // The center stays blue while the corner pixel (0, 0) is fully transparent, which shows
        // the corners were cut away.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
    }
}
