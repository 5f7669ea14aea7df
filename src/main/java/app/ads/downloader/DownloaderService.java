/*
 * Routed IDownloader service: init creates and registers one DownloadReceiver, and startDownload
 * hands the URL to DownloadHelper.
 */
package app.ads.downloader;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.web.IDownloader;

@Route(path = "/extsrv/downloader")
public final class DownloaderService implements IDownloader {

    public DownloadReceiver downloadWatcher;

    public DownloaderService() {

    }

    @Override
    public void init(Context context) {
        if (context == null) {
            return;
        }
        // A null context is ignored, which leaves the receiver unset so a later init call can
        // still create it.
        if (downloadWatcher == null) {
            downloadWatcher = new DownloadReceiver(context);
            downloadWatcher.register();
        }
    }

    @Override
    public void startDownload(String url) {
        DownloadHelper.INSTANCE.download(url);
    }
}
