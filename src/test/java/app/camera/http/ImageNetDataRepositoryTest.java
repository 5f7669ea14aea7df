package app.camera.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera.http.repository.ImageNetDataRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class ImageNetDataRepositoryTest {
    private HttpServer server;
    /**
     * The handlers run on the server's threads while the test reads this list, hence the
     * thread-safe list.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/image/v1", "{\"data\":{\"imageArr\":[{\"key\":\"cartoon\",\"id\":\"7\",\"sort\":\"1\",\"useCount\":12}]}}");
        // This reply has no data field. The second test relies on that.
        serve("/wallpaper/v1", "{\"code\":1}");
        server.start();
        // The repository is pointed at this server through the system property, which is cleared
        // after each test.
        System.setProperty("app.image.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("app.image.baseUrl");
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            // The raw query is kept undecoded, so the test decodes it itself.
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void templatesComeFromTheImageServerWithSignedDeviceParams() throws Exception {
        ImageNetDataRepository repository = new ImageNetDataRepository();
        // runBlocking drives the suspend function from Java. The lambda passes the continuation
        // through.
        ImageData data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getImageDataFromNet(continuation));

        assertEquals("7", data.getImageArr().get(0).getId());
        assertEquals(12, data.getImageArr().get(0).getUseCount());
        // The query is "value=" followed by URL-encoded Base64. Undoing both layers gives the
        // plain parameter string.
        String value = URLDecoder.decode(queries.get(0).substring("value=".length()), "UTF-8");
        String params = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        assertTrue(params, params.contains("platform=android") && params.contains("&sign="));
    }

    @Test
    public void aReplyWithoutDataIsAnError() {
        ImageNetDataRepository repository = new ImageNetDataRepository();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.getWallpaperDataFromNet(continuation));
            fail();
        } catch (Exception e) {
            // A reply with no data surfaces as an IllegalStateException, not as an empty result.
            assertTrue(e instanceof IllegalStateException);
        }
    }
}
