/*
 * Exercises BitmapUtils' static helpers: encoding a bitmap to PNG bytes, downloading to a file and
 * to a bitmap from a local HTTP server, decoding a file, and compressing. Test bitmaps are filled
 * with seeded random opaque pixels, so they are identical on every run and compress poorly.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Seed 1 gives the same pixels every run. OR-ing in 0xFF000000 forces full alpha so colors
     * survive a PNG round trip exactly, and the noise keeps a 300x300 image large when encoded.
     */
    private static Bitmap bitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[w * h];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt();
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    @Test
    public void downloadsToFileAndToBitmap() throws Exception {
        byte[] png = BitmapUtils.bitmapToBytes(bitmap(4, 3), false);
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            // The exact length is sent up front so the client reads exactly the PNG bytes.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.png";
            String path = BitmapUtils.downloadFile(url, new File(dir.getRoot(), "a.png").getPath());
            // downloadFile returns the path it wrote, and that file must match the served bytes
            // one for one.
            assertArrayEquals(png, Files.readAllBytes(new File(path).toPath()));
            Bitmap downloaded = BitmapUtils.downloadBitmap(url);
            assertEquals(4, downloaded.getWidth());
            assertEquals(3, downloaded.getHeight());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadGivesNoFileAndNotTheLastBitmap() {
        // A cached last bitmap is set first, so the null result below shows that a failed download
        // does not fall back to it.
        BitmapUtils.setLastBitmap(bitmap(2, 2));
        // Nothing in the test listens on port 1, so both downloads fail and must return null.
        String url = "http://127.0.0.1:1/a.png";
        assertNull(BitmapUtils.downloadBitmap(url));
        assertNull(BitmapUtils.downloadFile(url, new File(dir.getRoot(), "a.png").getPath()));
    }

    @Test
    public void encodedBitmapDecodesBackFromFile() throws Exception {
        Bitmap source = bitmap(5, 4);
        // The pixel is read before encoding because passing true recycles the source, after which
        // it can no longer be read.
        int pixel = source.getPixel(2, 1);
        File file = dir.newFile("b.png");
        Files.write(file.toPath(), BitmapUtils.bitmapToBytes(source, true));
        assertTrue(source.isRecycled());
        Bitmap decoded = BitmapUtils.decodeFile(file.getPath());
        assertEquals(5, decoded.getWidth());
        assertEquals(pixel, decoded.getPixel(2, 1));
        // A missing file gives null rather than an exception.
        assertNull(BitmapUtils.decodeFile(new File(dir.getRoot(), "missing.png").getPath()));
    }

    @Test
    public void compressShrinksOnlyPastThirtyTwoKilobytes() {
        Bitmap small = bitmap(10, 10);
        // A 10x10 bitmap is already small enough, so the very same object comes back.
        assertSame(small, BitmapUtils.compressBitmap(small));
        // A 300x300 noise bitmap encodes well past 32 KB, so the result must be narrower and its
        // PNG must fit within 32 * 1024 bytes.
        Bitmap shrunk = BitmapUtils.compressBitmap(bitmap(300, 300));
        assertTrue(shrunk.getWidth() < 300);
        assertTrue(BitmapUtils.bitmapToBytes(shrunk, false).length <= 32 * 1024);
    }
}
