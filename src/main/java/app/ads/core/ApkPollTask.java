/*
 * Meant for a Timer: each run looks up the URL's task again and reports its progress to the
 * listener. The task cancels itself once it reports 100.
 */
package app.ads.core;

import java.util.TimerTask;

/** Reports a download's progress to the listener every tick, until the task is done (100). */
public final class ApkPollTask extends TimerTask {
    private final NativeDownloader downloader;
    private final NativeDownloader.ProgressListener listener;
    private final String url;

    public ApkPollTask(NativeDownloader downloader, NativeDownloader.ProgressListener listener, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        DownloadTask task = downloader.findTask(url);
        // A missing task reports 0 and keeps the timer running. Status 2 or 3 reports 100 whatever
        // the progress field holds.
        int progress = task == null ? 0 : task.getStatus() >= 2 ? 100 : task.getProgress();
        listener.onProgress(progress);
        if (progress >= 100) {
            cancel();
        }
    }
}
