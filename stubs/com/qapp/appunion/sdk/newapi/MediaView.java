// Stand-in for the Vigame appunion SDK's video view (com.qapp.appunion.sdk.newapi.MediaView): holds
// an IJKVideoView stand-in on the downloaded file; a file that exists is reported prepared
// (onVideoFinish, as NativeAd reads it), a missing one as an error; the end of playback is reported
// as onVideoReady (NativeAd's play finish).
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;

import app.ads.core.VideoListener;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void play(String path, VideoListener listener, String adType) {
        if (path != null && new File(path).exists()) {
            IJKVideoView video = new IJKVideoView(getContext(), path);
            video.setOnCompletionListener(player -> listener.onVideoReady());
            addView(video);
            listener.onVideoFinish();
        } else {
            listener.onVideoError("video file not found: " + path);
        }
    }

    private boolean voiceOpen;

    public void setVoiceOpen(boolean open) {
        voiceOpen = open;
    }

    public void release() {
        removeAllViews();
    }

    public void close() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
