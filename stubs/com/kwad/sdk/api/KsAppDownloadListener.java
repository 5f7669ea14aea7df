package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's app-download events of a native ad. */
public interface KsAppDownloadListener {
    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
