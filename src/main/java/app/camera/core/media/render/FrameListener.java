package app.camera.core.media.render;

import android.graphics.Bitmap;

/** Receives the picture of a captured camera frame. */
public interface FrameListener {
    /**
     * May be called off the main thread, since RenderState shares the listener with the render
     * thread.
     */
    void onFrameCaptured(Bitmap bitmap);
}
