package com.kwad.sdk.contentalliance.detail.video;

/**
 * Stand-in for the Kuaishou SDK's player state callbacks.
 */
public interface VideoStateListener {
    void onVideoPrepared();

    void onVideoPlayStart();

    void onVideoPlaying();

    void onVideoPlayPaused();

    void onVideoPlayCompleted();

    void onVideoPlayError(int what, int extra);

    void onVideoPlayProgress(long totalDurationMs, long playPositionMs);
}
