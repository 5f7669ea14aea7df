package app.ads.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a native ad's show, click and track reports: one GET to the report URL on a worker
 * thread; a 200 answer gives onSuccess with the body, anything else onFailed.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new thread for each call, and callbacks run on that thread, not the caller's. UI
     * work must be posted.
     */
    public void report(Context context, String url, ReportCallback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // 5 s to connect and 5 s for each read.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                int code = conn.getResponseCode();
                if (code != 200) {
                    callback.onFailed("http " + code);
                    return;
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // Reads until read returns 0 or -1.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    callback.onSuccess(out.toString("UTF-8"));
                }
            } catch (Exception e) {
                // A null exception message reaches the callback as the text "null".
                callback.onFailed(String.valueOf(e.getMessage()));
            }
        }, "ad-report").start();
    }

    public interface ReportCallback {
        void onSuccess(String data);
        void onFailed(String error);
    }
}
