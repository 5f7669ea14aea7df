/*
 * Reports a failed APK download by setting a failure title on the notification keyed by the task's
 * URL, then passing an error message to each listener on the task.
 */
package app.ads.core;

import java.util.List;

import app.notification.NotificationHelper;

/**
 * 下载failed 需要操作的行为
 */
public class DownloadFailedRunnable implements Runnable {
    public final ApkDownloadRunnable owner;

    public DownloadFailedRunnable(ApkDownloadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NotificationHelper.getInstance(owner.context)
                .updateTitle("App\u4e0b\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u65b0\u4e0b\u8f7d", owner.task.getUrl());
        List<NativeDownloader.DownloadListener> listeners = owner.task.getListeners();
        // A null listener list skips the callbacks, but the notification has already been updated.
        if (listeners != null) {
            for (NativeDownloader.DownloadListener lis : listeners) {
                lis.onError("ApK\u4e0b\u8f7d\u5931\u8d25");
            }
        }
    }
}
