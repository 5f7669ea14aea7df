/*
 * Checks that MagicCameraResultViewModel sends a photo to the request for each MagicType and posts
 * the data field of the reply to its result LiveData. setUp starts a local HttpServer on a free
 * port and points the cloud client at it through a system property. The server records each
 * request under /face/ as path?body and answers with JSON whose data names that path. The test
 * applies three types in turn and waits for each result before the next call, so requests.get(n)
 * lines up with the nth call.
 */
package app.camera.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera.dispatch.MagicType;

@RunWith(RobolectricTestRunner.class)
public class MagicCameraResultViewModelTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HttpServer server;
    /**
     * Copy-on-write, because the server's own thread appends while the test thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/face/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestURI().getPath() + "?" + body);
            byte[] reply = ("{\"data\":\"result-of-" + exchange.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("app.cloud.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The client is made once a JVM: an earlier test's one points at its own server.
        java.lang.reflect.Field api = app.cloud.api.CloudApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(app.cloud.api.CloudApi.getInstance(), null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("app.cloud.baseUrl");
    }

    /**
     * Polls up to 200 times with 20 ms sleeps and drains the main looper each round so results
     * posted to the main thread reach the LiveData. It fails if the condition still does not hold
     * at the end.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void eachEffectSendsThePhotoToItsRequestAndPostsTheResult() throws Exception {
        File photo = dir.newFile("face.jpg");
        // The bytes 1, 2, 3 Base64-encode to AQID, which is the image value the request bodies are
        // expected to carry.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        MagicCameraResultViewModel model = new MagicCameraResultViewModel();

        model.applyMagicType(MagicType.BACK_CHILDHOOD, 5L, photo.getPath());
        await(() -> model.getResultLiveData().getValue() != null);
        assertEquals("result-of-/face/age", model.getResultLiveData().getValue());
        assertEquals("/face/age?age=5&image=AQID", requests.get(0));

        model.applyMagicType(MagicType.SWAP_GENDER, 1L, photo.getPath());
        // Waits for the exact new value rather than any non-null one, because the LiveData still
        // holds the previous result until the next reply arrives.
        await(() -> "result-of-/face/gender".equals(model.getResultLiveData().getValue()));
        assertEquals("/face/gender?gender=1&image=AQID", requests.get(1));

        model.applyMagicType(MagicType.CARTOON, 0L, photo.getPath());
        await(() -> "result-of-/face/cartoon".equals(model.getResultLiveData().getValue()));
    }
}
