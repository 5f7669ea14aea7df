/*
 * A mutable holder that the download runnable writes while it runs and that the poll task and
 * listeners read. Every field starts at 0 or null until it is set.
 */
package app.ads.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One NativeDownloader task: its URL, type (0 video, 1 APK), status (-1 not or failed, 1
 * downloading, 2 downloaded, 3 installed), file, progress and listeners.
 */
public final class DownloadTask {
    /**
     * The list is created once and handed out as is, so callers register listeners by adding to
     * what getListeners returns.
     */
    private final List<NativeDownloader.DownloadListener> listeners = new ArrayList<>();
    private int status;
    private int type;
    private int progress;
    private String url;
    private String filePath;
    private String packageName;
    private String appName;

    public List<NativeDownloader.DownloadListener> getListeners() {
        return listeners;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Progress is a percentage from 0 to 100 as the download runnable writes it. It is set to 100
     * on success even when the length was unknown.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
