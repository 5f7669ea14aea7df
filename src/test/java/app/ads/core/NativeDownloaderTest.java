/*
 * Tests NativeDownloader against a small HTTP/1.0 server on loopback that answers each GET with
 * its own path as the body. startDownload takes a URL and a type, 0 for the video case and 1 for
 * the APK cases here, and reports progress, errors and completion to a listener. await polls the
 * recorded events while draining the main looper. Tasks stay registered by URL, so findTask reads
 * their status after a download ends.
 */
package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class NativeDownloaderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private ServerSocket server;

    /** Answers each GET on 127.0.0.1 with its path as the body, or 404 for /missing paths. */
    @Before
    public void serve() throws Exception {
        // FileProvider caches its roots statically; each test has its own data directory.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The notification helper is dropped too, so none built for an earlier test's Application
        // is reused.
        NotificationHelper.instance = null;
        // Port 0 picks a free port, and the backlog of 5 queues pending connections on the
        // loopback address.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            // Any exception, including accept failing once the socket is closed, is ignored; the
            // loop ends when the server is closed.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    InputStream in = socket.getInputStream();
                    StringBuilder line = new StringBuilder();
                    // Reads the request line byte by byte up to '\n'; the '\r' before it stays but
                    // falls in the third field, so "GET /ad.mp4 HTTP/1.1\r" gives path "/ad.mp4".
                    for (int c; (c = in.read()) != '\n' && c != -1; ) {
                        line.append((char) c);
                    }
                    String path = line.toString().split(" ")[1];
                    byte[] body = path.getBytes(StandardCharsets.UTF_8);
                    // /missing paths get 404 with the same echoed body.
                    String status = path.startsWith("/missing") ? "404 Not Found" : "200 OK";
                    OutputStream out = socket.getOutputStream();
                    // An HTTP/1.0 reply with Content-Length; the socket closes after the body,
                    // which ends the reply.
                    out.write(("HTTP/1.0 " + status + "\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(body);
                } catch (Exception ignored) {
                }
            }
        });
        // A daemon thread does not keep the JVM alive once the tests end.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    private final NativeDownloader.DownloadListener listener = new NativeDownloader.DownloadListener() {
        public void onError(String log) {
            events.add("error");
        }

        public void onDownloading(int progress) {
            events.add("progress " + progress);
        }

        // The file holds the path the server echoed, so "finished /ad.mp4" shows the served bytes
        // reached the returned path.
        public void onFinished(String path, NativeDownloader.DownloadListener self) {
            try {
                events.add("finished " + new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            } catch (Exception e) {
                events.add("unreadable");
            }
        }
    };

    private void await(String event) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds, draining the main looper each round so work
        // posted there runs.
        for (int i = 0; i < 500 && !events.contains(event); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events + " lacks " + event, events.contains(event));
    }

    @Test
    public void videoDownloadsIntoTheMoviesFolder() throws Exception {
        // An empty folder left by an earlier run is emptied and made again, not removed.
        new java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "videoDir").mkdirs();
        NativeDownloader.getInstance().startDownload(app, url("/ad.mp4"), 0, listener);
        await("finished /ad.mp4");
        // The finished task stays registered by URL and reports status 2.
        assertEquals(2, NativeDownloader.getInstance().findTask(url("/ad.mp4")).getStatus());
    }

    @Test
    public void apkDownloadReportsProgressAndOpensTheInstaller() throws Exception {
        NativeDownloader.getInstance().startDownload(app, url("/game.apk"), 1, listener);
        await("finished /game.apk");
        // Progress is reported up to 100 along with the finish.
        assertTrue(events.contains("progress 100"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Downloaded: a second start installs again without downloading.
        events.clear();
        NativeDownloader.getInstance().startDownload(app, url("/game.apk"), 1, listener);
        // Checked with no waiting: the finished event is delivered inside startDownload itself,
        // with no progress events.
        assertEquals("[finished /game.apk]", events.toString());
    }

    @Test
    public void failedApkDownloadIsMarkedAndCanBeRetried() throws Exception {
        NativeDownloader.getInstance().startDownload(app, url("/missing.apk"), 1, listener);
        await("error");
        DownloadTask task = NativeDownloader.getInstance().findTask(url("/missing.apk"));
        // A 404 leaves the task registered with status -1.
        assertEquals(-1, task.getStatus());
        events.clear();
        // This retry passes no listener, yet an error still arrives in events, so it reaches the
        // listener given at the first start.
        NativeDownloader.getInstance().startDownload(app, url("/missing.apk"), 1, null);
        await("error");
    }
}
