package app.camera.core.media.render;

import com.mc.cpyr.module_photo.camera.CameraParam;

/**
 * State shared by the camera screen and its render thread: a capture request and who gets the
 * picture. The one instance is the screen's CameraParam, which the screen gives its listener.
 */
public class RenderState {
    /**
     * volatile because the screen writes these and the render thread reads them without a lock.
     */
    public volatile boolean captureRequested;
    public volatile FrameListener listener;

    public static RenderState getInstance() {
        // Returns the CameraParam singleton, so every caller shares one state.
        return CameraParam.getInstance();
    }
}
