/*
 * Keeps one download record per URL in a shared static map and uses the record's status to decide
 * what a call does: start a download, report progress, reopen the installer or launch the
 * installed app. Type 0 records are fetched by downloadApkFile on a fresh thread into an .mp4
 * file. Other types go to ApkDownloadRunnable on a named TaskExecutor and reach installApk once
 * the file is ready. Status moves between -1 (new or failed), 1 (downloading), 2 (file ready) and
 * 3 (installed), and markInstalled, markUninstalled and ApkObserver move it back and forth. Worker
 * threads report to listeners by posting to the Handler created with the singleton, so the first
 * getInstance call must come from a thread that has a Looper.
 */
package app.ads.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import androidx.core.content.FileProvider;

import app.notification.NotificationHelper;

import ad.imageloader.TaskExecutor;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class NativeDownloader {

    public static NativeDownloader instance;
    /**
     * Keyed by download URL. The constructor replaces this static map, so building another
     * instance drops every existing record.
     */
    public static HashMap<String, DownloadTask> tasks;
    /**
     * Counts video downloads started in this process. In this class it is only incremented, and
     * downloadApkFile wipes the video directory only while it is still zero.
     */
    public static int pendingCount;
    public static int activeCount;

    public String logTag = "VigameNativeDownloader";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the instance. Every
     * listener callback from a worker thread is posted here, so all of them run on that thread.
     */
    public Handler handler = new Handler();
    public ApkObserver apkObserver;

    public NativeDownloader() {
        tasks = new HashMap<>();
    }

    public static int incrementActiveCount() {
        // Post-increment returns the count before adding one: with a count of 0 it returns 0 and
        // leaves the count at 1.
        return activeCount++;
    }

    public static int incrementPendingCount() {
        // Same post-increment rule as incrementActiveCount: the value returned is the count before
        // the increment.
        return pendingCount++;
    }

    public static int getActiveCount() {
        return activeCount;
    }

    public static int getPendingCount() {
        return pendingCount;
    }

    /**
     * Lazily creates the singleton under the class lock. The hostname verifier line below sits
     * outside the lock and runs on every call, not only the first.
     */
    public static NativeDownloader getInstance() {
        synchronized (NativeDownloader.class) {
            if (instance == null) {
                instance = new NativeDownloader();
            }
        }
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(
                SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        return instance;
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public interface DownloadListener {
        void onError(String log);

        void onDownloading(int progress);

        /**
         * Callers in this class pass the receiving listener itself as the second argument.
         */
        void onFinished(String apkPath, DownloadListener listener);
    }

    /**
     * The status 3 path in startDownload, markInstalled and markUninstalled cast listeners to this
     * type, so listeners on records that reach those paths must implement it.
     */
    public interface StatusListener extends DownloadListener {
        void onInstalled(String packageName);

        void onUninstalled(String packageName);
    }

    /**
     * 根据下载记录的状态开始下载、安装或打开应用
     */
    public void startDownload(final Context context, String url, int type, DownloadListener listener) {

        // 如果下载记录存在
        DownloadTask task = tasks.get(url);

        // An existing record is never replaced. The new listener joins its list and the record's
        // status picks the action, so repeated calls for one URL share one record.
        if (task != null) {
            switch (task.getStatus()) {
                case -1:
                    if (listener != null) {
                        task.getListeners().add(listener);
                    }
                    // A new or failed video record restarts its download at once. A failed APK
                    // record breaks out and retries through startApkDownload at the end of the
                    // method.
                    if (task.getType() == 0) {
                        // 开始视频下载
                        downloadApkFile(context, task);
                        return;
                    }
                    break;

                case 2:
                    // 跳转到安装页面重新安装
                    if (listener != null) {
                        task.getListeners().add(listener);
                    }

                    String apkPath = task.getFilePath();
                    if (!TextUtils.isEmpty(apkPath)) {
                        File apkFile = new File(apkPath);

                        // The file is ready, so the new listener hears onFinished at once. For
                        // type 1 the notification is also marked done and the installer is shown
                        // again.
                        if (apkFile.exists()) {
                            if (listener != null) {
                                listener.onFinished(apkPath, listener);
                            }

                            if (task.getType() == 1) {
                                NotificationHelper.getInstance(context)
                                        .finishDownload(apkFile, task.getUrl());
                                installApk(context, task, apkFile);
                            }
                            return;
                        }
                    }

                    // 如果文件已经被删除掉
                    if (task.getType() == 0) {
                        // The recorded file is gone or no path was set. Video records download
                        // again here, and APK records fall through to startApkDownload.
                        downloadApkFile(context, task);
                        return;
                    }
                    break;

                case 3:
                    // 开始运行这个apk
                    if (listener != null) {
                        // The cast requires the caller's listener to be a StatusListener. It hears
                        // onInstalled before the app is launched.
                        task.getListeners().add(listener);
                        ((StatusListener) listener).onInstalled(task.getPackageName());
                    }
                    openInstalledApp(context, task);
                    return;

                case 1:
                    // 报告下载进度
                    if (listener != null) {
                        task.getListeners().add(listener);
                        // A download is under way, so the new listener gets only the last known
                        // progress now; later values arrive through notifyProgress.
                        listener.onDownloading(task.getProgress());
                    }
                    return;

                // Any status other than -1, 1, 2 or 3 leaves the record untouched.
                default:
                    return;
            }
        } else {
            // 如果是新任务,初始化任务及listener信息
            task = new DownloadTask();
            // The record is stored before any download begins, so a second call for the same URL
            // finds it instead of creating another.
            task.setType(type);
            task.setStatus(-1);

            if (listener != null) {
                task.getListeners().add(listener);
            }
            task.setUrl(url);
            tasks.put(url, task);
            if (type == 0) {
                // 开始视频下载
                downloadApkFile(context, task);
                return;
            }
        }
        // 启动或继续一个APK下载
        startApkDownload(context, task);
    }

    /**
     * 打开当前项目指定包名的apK
     *
     * @param context
     * @param task
     */
    public final void openInstalledApp(Context context, final DownloadTask task) {
        PackageManager pm = context.getPackageManager();
        // The package name is filled in by installApk from the archive. Without it there is
        // nothing to launch.
        if (TextUtils.isEmpty(task.getPackageName())) {
            return;
        }

        // 是当前应用则不处理
        if (task.getPackageName().equals(context.getPackageName())) {
            return;
        }

        // 使用框架代码来跳转到指定app
        Intent it = pm.getLaunchIntentForPackage(task.getPackageName());
        // A null launch intent is read as the package no longer being installed. markUninstalled
        // then moves the record back to status 2, so the next startDownload reopens the installer
        // from the saved file.
        if (it != null) {
            // NEW_TASK is required because the context passed in need not be an Activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } else {
            // 如果没有找到就意味着被卸载
            markUninstalled(context, task);
        }
    }

    /**
     * Looks the record up by map key. An unknown URL, or a listener not in the list, is ignored.
     */
    public void removeListener(String url, DownloadListener listener) {
        DownloadTask task = tasks.get(url);
        if (task != null) {
            List<DownloadListener> listeners = task.getListeners();
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Linear scan that compares each record's stored URL rather than using the map key. Returns
     * the first match in map iteration order, or null.
     */
    public final DownloadTask findTaskByUrl(String url) {
        for (String key : tasks.keySet()) {
            DownloadTask ad = tasks.get(key);
            if (ad.getUrl().equals(url)) {
                return ad;
            }
        }
        return null;
    }

    public final void downloadApkFile(final Context context,
                                 final DownloadTask task) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 重置视频下载的临时路径
                File videoStoreDir;

                // Prefers the app's external Movies directory and falls back to the download cache
                // directory when getExternalFilesDir returns null.
                if (context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES) != null) {
                    videoStoreDir = new File(
                            context.getExternalFilesDir(
                                    android.os.Environment.DIRECTORY_MOVIES).getAbsolutePath(),
                            "videoDir");
                } else {
                    videoStoreDir = new File(Environment.getDownloadCacheDirectory()
                            .getAbsolutePath(), "videoDir");
                }
                // Only the first video download in the process clears out and recreates the
                // directory. Later downloads keep the files already there.
                if (getPendingCount() == 0) {
                    if (videoStoreDir.exists()) {
                        deleteRecursively(videoStoreDir);
                    }
                    // noinspection ResultOfMethodCallIgnored
                    videoStoreDir.mkdirs();
                }
                // 等待的数量要+1
                incrementPendingCount();
                // Each file is named from a millisecond timestamp, so downloads started in
                // different milliseconds write to different files.
                final File videoFile = new File(videoStoreDir.getAbsolutePath(),
                        "video" + System.currentTimeMillis() + ".mp4");

                // Status 1 and the target path are set on the worker thread before the request.
                // From then on, a startDownload call for this URL reports progress instead of
                // starting again.
                task.setStatus(1);
                task.setFilePath(videoFile.getAbsolutePath());

                HttpURLConnection conn = null;
                InputStream is = null;
                BufferedInputStream bis = null;
                FileOutputStream fos = null;

                try {

                    conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
                    // Connecting may take up to 30 000 ms, and each read may wait up to 15 × 60 ×
                    // 1000 = 900 000 ms, which is 15 minutes.
                    conn.setConnectTimeout(30 * 1000);
                    conn.setReadTimeout(15 * 60 * 1000);
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "utf-8");
                    conn.setAllowUserInteraction(true);

                    final int responseCode = conn.getResponseCode();

                    // Only HTTP 200 counts as success. Any other code, such as 206 or 404, goes to
                    // the error branch with that code appended to the message.
                    if (responseCode == 200) {

                        is = conn.getInputStream();
                        // 获取文件的大小
                        conn.getContentLength();

                        bis = new BufferedInputStream(is);

                        fos = new FileOutputStream(videoFile);

                        byte[] buffer = new byte[8192];
                        int temp = 0;
                        // Copies in 8192-byte chunks until read returns -1 at end of stream. No
                        // progress is reported during a video download.
                        while ((temp = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, temp);
                        }

                        fos.flush();
                        fos.close();
                        bis.close();
                        is.close();

                        // Completion is posted to the handler thread, where status becomes 2 and
                        // each listener receives the file's absolute path.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                task.setStatus(2);

                                List<DownloadListener> listeners = task.getListeners();
                                if (listeners != null) {
                                    for (DownloadListener lis : listeners) {
                                        if (lis != null) {
                                            lis.onFinished(videoFile.getAbsolutePath(), lis);
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // 下载异常
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Status -1 lets the next startDownload call restart this video
                                // download.
                                task.setStatus(-1);
                                List<DownloadListener> listeners = task.getListeners();
                                if (listeners != null) {
                                    for (DownloadListener lis : listeners) {
                                        if (lis != null) {
                                            lis.onError("\u89c6\u9891\u4e0b\u8f7d\u5931\u8d25,ResponseCode="
                                                    + responseCode);
                                        }
                                    }
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Any exception, whether from the URL, the connection or file writing, resets
                    // status to -1 and sends the exception message to listeners on the handler
                    // thread.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.setStatus(-1);
                            List<DownloadListener> listeners = task.getListeners();
                            if (listeners != null) {
                                for (DownloadListener lis : listeners) {
                                    lis.onError("\u89c6\u9891\u4e0b\u8f7d\u5f02\u5e38" + e.getMessage());
                                }
                            }
                        }
                    });
                } finally {

                    // On success the streams were already closed above. These closes matter when
                    // an exception skipped them.
                    try {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                        if (bis != null) {
                            bis.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start(); // end for thread
    }

    public final void notifyProgress(final String url, final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The record is looked up when the post runs, not when notifyProgress is called. A
                // URL with no record is ignored.
                if (findTask(url) != null) {
                    List<DownloadListener> listeners = findTask(url)
                            .getListeners();
                    if (listeners != null) {
                        for (DownloadListener li : listeners) {
                            if (li != null) {
                                li.onDownloading(progress);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Files are deleted and empty directories removed. A directory with entries has each entry
     * handled by a recursive call. Failures are caught and only printed.
     */
    public final void deleteRecursively(File videoFile) {
        try {
            if (videoFile.exists()) {
                if (videoFile.isFile()) {
                    videoFile.delete();
                } else if (videoFile.isDirectory()) {
                    File[] tempFiles = videoFile.listFiles();
                    if (tempFiles == null || tempFiles.length == 0) {
                        videoFile.delete();
                    } else {
                        for (File tt : tempFiles) {
                            deleteRecursively(tt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markUninstalled(Context ctx, DownloadTask task) {
        // Status 2 means the saved file is reused: the next startDownload reopens the installer
        // instead of downloading again.
        task.setStatus(2);
        for (DownloadListener li : task.getListeners()) {
            if (li != null) {
                ((StatusListener) li).onUninstalled(task.getPackageName());
            }
        }
        showToast(ctx, "\u5df2\u7ecf\u5378\u8f7d\uff0c\u70b9\u51fb\u91cd\u65b0\u5b89\u88c5");
    }

    public void markInstalled(Context ctx, DownloadTask task) {
        // Status 3 makes the next startDownload launch the app. The toast is posted to the handler
        // thread.
        task.setStatus(3);
        for (DownloadListener li : task.getListeners()) {
            if (li != null) {
                ((StatusListener) li).onInstalled(task.getPackageName());
            }
        }
        showToast(ctx, "\u5df2\u7ecf\u5b89\u88c5\uff0c\u70b9\u51fb\u6253\u5f00");
    }

    public final void startApkDownload(final Context context, final DownloadTask task) {
        if (!TextUtils.isEmpty(task.getUrl())) {
            // Hands this instance, the context and the record to ApkDownloadRunnable on the
            // executor registered under the name downloadApk.
            TaskExecutor.getInstance("downloadApk")
                    .execute(new ApkDownloadRunnable(this, context, task));
        } else {
            // An empty URL fails at once, and listeners are called on the caller's thread without
            // posting to the handler.
            task.setStatus(-1);
            List<DownloadListener> listeners = task.getListeners();
            if (listeners != null) {
                for (DownloadListener lis : listeners) {
                    lis.onError("\u4e0b\u8f7d\u5730\u5740\u9519\u8bef");
                }
            }
        }
    }

    public void pollInstallProgress(String url, ProgressListener listener) {
        final DownloadTask task = findTask(url);

        if (task != null) {
            // Schedules ApkPollTask with no delay and a 200 ms period on a new Timer thread. The
            // record is only checked to exist; ApkPollTask gets the URL.
            new java.util.Timer().schedule(new ApkPollTask(this, listener, url), 0, 200);
        } else {
            Log.i(logTag, "APK Download not start");
        }
    }

    /**
     * Same scan as findTaskByUrl: it matches the stored URL and returns the first record found, or
     * null.
     */
    public final DownloadTask findTask(String url) {
        for (String pkg : tasks.keySet()) {
            DownloadTask task = tasks.get(pkg);
            if (task.getUrl().equals(url)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Watches the single path given to the constructor. Events change nothing until setContext has
     * supplied a Context, and FileObserver delivers them only after startWatching.
     */
    public class ApkObserver extends FileObserver {

        public Context mContext;

        public ApkObserver(String path) {
            super(path);
        }

        public void setContext(Context context) {
            this.mContext = context;
        }

        @Override
        public void onEvent(int event, String path) {


            // 只检查Apk 文件的删除动作
            if (event == FileObserver.DELETE || event == FileObserver.DELETE_SELF) {
                // The event must equal DELETE or DELETE_SELF exactly. FileObserver passes a name
                // relative to the watched path, and only names ending in apk go on.
                if (path.endsWith("apk")) {
                    // The observer gives the deleted file's name, so the task is found by its file.
                    DownloadTask found = null;
                    // The loop does not stop at a match, so if several records share the file
                    // name, the last one in iteration order wins.
                    for (DownloadTask t : tasks.values()) {
                        if (t.getFilePath() != null && new File(t.getFilePath()).getName().equals(path)) {
                            found = t;
                        }
                    }
                    final DownloadTask task = found;
                    // Acts only on installed records, and only when the package can no longer be
                    // launched.
                    if (task != null && task.getStatus() == 3) {

                        if (mContext != null) {
                            if (mContext.getPackageManager().getLaunchIntentForPackage(
                                    task.getPackageName()) == null) {

                                // Status -1 is set on the observer's thread so that the next call
                                // downloads again. The notification title is changed on the
                                // handler thread.
                                task.setStatus(-1);

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        NotificationHelper.getInstance(mContext)
                                                .updateTitle("\u5df2\u7ecf\u5220\u9664\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d",
                                                        task.getUrl());
                                    }
                                });
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Uses the map key directly, so the URL must already have a record.
     */
    public void markTaskFailed(String url) {
        DownloadTask task = tasks.get(url);
        task.setStatus(-1);
    }

    public final void showToast(final Context context, final String text) {
        // Posted so the toast is shown on the handler's thread even when called from a worker.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void installApk(final Context context, final DownloadTask task, final File apkFile) {
        // A missing file resets status to -1 so that the next call downloads again.
        if (!apkFile.exists()) {
            task.setStatus(-1);
            showToast(context, "\u5b89\u88c5\u5305\u5df2\u7ecf\u88ab\u5220\u9664,\u8bf7\u70b9\u51fb\u91cd\u65b0\u4e0b\u8f7d");
        } else {
            // 弹出安装界面
            String apkName;
            String packageName;
            BitmapDrawable iconDrawable;
            PackageManager pm = context.getPackageManager();
            // Reads the manifest from the archive file. A null result skips the label and icon
            // updates, but the install intent is still sent.
            PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                // Pointing both source paths at the archive lets PackageManager load the label and
                // icon of a package that is not installed.
                appInfo.sourceDir = apkFile.getAbsolutePath(); // 这2步是关键
                appInfo.publicSourceDir = apkFile.getAbsolutePath();

                apkName = pm.getApplicationLabel(appInfo).toString();
                packageName = appInfo.packageName;
                task.setAppName(apkName);
                // openInstalledApp, markInstalled and markUninstalled use the package name
                // recorded here.
                task.setPackageName(packageName);
                android.graphics.drawable.Drawable icon = appInfo.loadIcon(pm);
                iconDrawable = icon instanceof BitmapDrawable ? (BitmapDrawable) icon : null;
                NotificationHelper.getInstance(context)
                        .updateTitle(apkName, task.getUrl());
                // The icon reaches the notification only on API 23 and up, and only when it is a
                // BitmapDrawable.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (iconDrawable != null) {
                        NotificationHelper.getInstance(context)
                                .updateIcon(iconDrawable.getBitmap(),
                                        task.getUrl());
                    }
                }
            }
            // ACTION_VIEW
            Intent intent;
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", apkFile);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // addFlags keeps the read-grant flag set above and adds NEW_TASK, which is needed
            // because the context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
