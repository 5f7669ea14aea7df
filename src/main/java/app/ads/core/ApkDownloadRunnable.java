/*
 * Runs on a worker thread and streams one task's URL into a file named from the URL's hash,
 * updating the task's status and progress as it goes. Notification, listener and install work is
 * posted to the downloader's handler, while progress also goes straight to
 * downloader.notifyProgress from this thread. On success it sets status 2, gives each listener the
 * file path, finishes the notification and asks the downloader to install. Any exception instead
 * posts status -1 and the failure runnable.
 */
package app.ads.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.notification.NotificationHelper;

/**
 * Downloads a task's APK into the app's external Download/apk folder with a progress
 * notification, then hands it to the installer; a failure marks the task failed.
 */
public final class ApkDownloadRunnable implements Runnable {
    public final NativeDownloader downloader;
    public final Context context;
    public final DownloadTask task;

    public ApkDownloadRunnable(NativeDownloader downloader, Context context, DownloadTask task) {
        this.downloader = downloader;
        this.context = context;
        this.task = task;
    }

    @Override
    public void run() {
        task.setStatus(1);
        downloader.handler.post(() -> NotificationHelper.getInstance(context)
                .show("\u6b63\u5728\u4e0b\u8f7d", task.getUrl(), task.getUrl(), 1, 2));
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk");
        // The same URL always maps to the same file name, so downloading that URL again overwrites
        // the earlier file.
        File apkFile = new File(dir, "app" + Math.abs(task.getUrl().hashCode()) + ".apk");
        HttpURLConnection conn = null;
        try {
            dir.mkdirs();
            conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(15 * 60 * 1000);
            // Any response code other than 200 is thrown here and ends in the catch below as a
            // failure.
            if (conn.getResponseCode() != 200) {
                throw new IllegalStateException("ResponseCode=" + conn.getResponseCode());
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            int reported = -1;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With total 10,000,000 and done 2,500,000 this gives 25. An unknown length
                    // (-1) keeps it at 0, so progress is then reported only once.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a change of whole percent is reported, so a read that leaves the
                    // percentage unchanged posts nothing.
                    if (progress != reported) {
                        reported = progress;
                        task.setProgress(progress);
                        downloader.handler.post(new ProgressUpdateRunnable(this, progress));
                        downloader.notifyProgress(task.getUrl(), progress);
                    }
                }
            }
            task.setProgress(100);
            task.setFilePath(apkFile.getAbsolutePath());
            downloader.handler.post(() -> {
                task.setStatus(2);
                List<NativeDownloader.DownloadListener> listeners = task.getListeners();
                for (NativeDownloader.DownloadListener listener : listeners) {
                    listener.onFinished(apkFile.getAbsolutePath(), listener);
                }
                NotificationHelper.getInstance(context).finishDownload(apkFile, task.getUrl());
                downloader.installApk(context, task, apkFile);
            });
        } catch (Exception e) {
            downloader.handler.post(() -> {
                task.setStatus(-1);
                new DownloadFailedRunnable(this).run();
            });
        } finally {
            // The connection is released whether the download succeeded or failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
