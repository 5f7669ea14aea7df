package app.ads.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.app.ui.main.model.ApkMenuItem;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import com.app.ui.main.data.MineRepository;
import com.base.core.router.RouterHelper;
import com.tz.gg.pipe.web.IDownloader;
import app.mine.viewmodel.MineViewModel;

@RunWith(RobolectricTestRunner.class)
public class DownloaderServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void takeIdZero() {
        // The system's download ids start at 1 (the receiver skips 0), Robolectric's at 0.
        ((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/")));
    }

    /** A one-request server on 127.0.0.1 that answers with the request's path as the body. */
    private static String serveOnce() throws Exception {
        ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            try (ServerSocket s = server; Socket socket = s.accept()) {
                InputStream in = socket.getInputStream();
                StringBuilder line = new StringBuilder();
                for (int c; (c = in.read()) != '\n' && c != -1; ) {
                    line.append((char) c);
                }
                byte[] body = line.toString().split(" ")[1].getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (Exception ignored) {
            }
        });
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/game.apk";
    }

    /** Does the system DownloadManager's part: fetches the request's URI into its destination. */
    private ShadowDownloadManager.ShadowRequest fetch(long id) throws Exception {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(id));
        File file = new File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.write(file.toPath(), in.readAllBytes());
        }
        return request;
    }

    private void complete(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void apkItemClickDownloadsFromTheServerAndOpensTheInstaller() throws Exception {
        String url = serveOnce();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new MineViewModel(new MineRepository(activity)).onApkItemClick(null, 0, new ApkMenuItem("game", url));

        ShadowDownloadManager.ShadowRequest request = fetch(1);
        assertEquals(url, request.getUri().toString());
        assertEquals("/game.apk", new String(Files.readAllBytes(new File(request.getDestination().getPath()).toPath()), StandardCharsets.UTF_8));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(1);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
    }

    @Test
    public void failedDownloadOpensNothing() throws Exception {
        ((IDownloader) RouterHelper.INSTANCE.navigation("/extsrv/downloader")).startDownload(serveOnce());
        fetch(1).setStatus(DownloadManager.STATUS_FAILED);
        complete(1);
        // An id of zero or none at all is not acted on either.
        complete(0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
