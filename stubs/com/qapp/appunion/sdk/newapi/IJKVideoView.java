// Stand-in for the Vigame appunion SDK's IJK player view (com.qapp.appunion.sdk.newapi.IJKVideoView):
// Android's VideoView playing the downloaded file, with the members the ad views call.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.VideoView;

public class IJKVideoView extends VideoView {
    private final String path;

    public IJKVideoView(Context context, String path) {
        super(context);
        this.path = path;
        setVideoPath(path);
    }

    public int getCurrentProgress() {
        return getCurrentPosition();
    }

    public void stop() {
        stopPlayback();
    }

    /** The frame at the current position, or null when none can be decoded. */
    public Bitmap decodeFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(getCurrentPosition() * 1000L);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
