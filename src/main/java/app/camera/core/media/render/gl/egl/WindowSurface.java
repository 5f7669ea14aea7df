package app.camera.core.media.render.gl.egl;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.view.Surface;

/** An EGL surface that draws into a window: a Surface or a SurfaceTexture. */
public final class WindowSurface {
    private final EglCore eglCore;
    private EGLSurface eglSurface;
    private Surface surface;
    /**
     * Whether release() also releases the Surface. A SurfaceTexture is never released here.
     */
    private final boolean releaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        this.eglCore = eglCore;
        this.surface = surface;
        this.releaseSurface = releaseSurface;
        this.eglSurface = eglCore.createWindowSurface(surface);
    }

    /**
     * The SurfaceTexture remains the caller's to release.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture texture) {
        this.eglCore = eglCore;
        this.releaseSurface = false;
        this.eglSurface = eglCore.createWindowSurface(texture);
    }

    public void makeCurrent() {
        eglCore.makeCurrent(eglSurface);
    }

    public boolean swapBuffers() {
        return eglCore.swapBuffers(eglSurface);
    }

    public void release() {
        // The EGL surface goes first. The Surface is released only when this object owns it.
        eglCore.releaseSurface(eglSurface);
        eglSurface = null;
        if (surface != null && releaseSurface) {
            surface.release();
        }
        surface = null;
    }
}
