// Stand-in for the Vigame appunion SDK's video view (com.qapp.appunion.sdk.newapi.MediaView): no
// player; a video file that exists is reported prepared (onVideoFinish, as NativeAd reads it), a
// missing one as an error.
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
        post(() -> {
            if (path != null && new File(path).exists()) listener.onVideoFinish();
            else listener.onVideoError("video file not found: " + path);
        });
    }

    public void release() {
        removeAllViews();
    }

    public void close() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
