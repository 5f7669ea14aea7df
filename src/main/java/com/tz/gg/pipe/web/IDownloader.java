package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The APK downloader, served at route /extsrv/downloader. */
public interface IDownloader extends IProvider {
    /**
     * Hands the APK at url to the downloader service.
     */
    void startDownload(String url);
}
