/*
 * Pushes one progress value into the notification keyed by the owning task's URL. The value is
 * fixed at construction, so each update needs a new instance.
 */
package app.ads.core;

import app.notification.NotificationHelper;

public class ProgressUpdateRunnable implements Runnable{

    public final ApkDownloadRunnable owner;
    public final int progress;


    public ProgressUpdateRunnable(ApkDownloadRunnable owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        NotificationHelper.getInstance(owner.context)
                .updateProgress(progress, owner.task.getUrl());
    }
}
