package app.camera.core.media.render;

/** State shared by the camera screen and its render thread: a capture request and who gets the picture. */
public final class RenderState {
    private static final RenderState INSTANCE = new RenderState();

    public volatile boolean captureRequested;
    public volatile FrameListener frameListener;

    public static RenderState getInstance() {
        return INSTANCE;
    }
}
