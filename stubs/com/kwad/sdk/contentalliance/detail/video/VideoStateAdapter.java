package com.kwad.sdk.contentalliance.detail.video;

/**
 * Stand-in for the Kuaishou SDK's empty VideoStateListener, to override just the events needed.
 */
public class VideoStateAdapter implements VideoStateListener {
    @Override
    public void onVideoPrepared() {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoPlaying() {
    }

    @Override
    public void onVideoPlayPaused() {
    }

    @Override
    public void onVideoPlayCompleted() {
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
    }

    @Override
    public void onVideoPlayProgress(long totalDurationMs, long playPositionMs) {
    }
}
