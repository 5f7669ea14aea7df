package app.camera.core.media.render.gl.egl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

/**
 * An EGL display and an OpenGL ES context (ES 3 when the device has it, else ES 2), optionally
 * sharing textures with another context. Flag 1 asks for a config that can feed a recorder.
 */
public final class EglCore {
    public static final int FLAG_RECORDABLE = 1;
    /**
     * The attribute of EGL_ANDROID_recordable, which EGL14 does not name.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLConfig config;

    public EglCore(EGLContext sharedContext, int flags) {
        // Null means no sharing. EGL expects EGL_NO_CONTEXT, not null.
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // version receives the major number at index 0 and the minor at index 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Tries ES 3 first. Without a matching config, or if its context fails, it falls back to
        // ES 2.
        for (int glVersion : new int[]{3, 2}) {
            EGLConfig candidate = chooseConfig(flags, glVersion);
            if (candidate == null) {
                continue;
            }
            int[] attributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, glVersion, EGL14.EGL_NONE};
            EGLContext created = EGL14.eglCreateContext(display, candidate, sharedContext, attributes, 0);
            // Context creation can fail without returning null, so the error code is checked too.
            if (EGL14.eglGetError() == EGL14.EGL_SUCCESS && created != null && created != EGL14.EGL_NO_CONTEXT) {
                config = candidate;
                context = created;
                return;
            }
        }
        throw new RuntimeException("unable to create an EGL context");
    }

    private EGLConfig chooseConfig(int flags, int glVersion) {
        int renderable = glVersion >= 3 ? EGLExt.EGL_OPENGL_ES3_BIT_KHR : EGL14.EGL_OPENGL_ES2_BIT;
        // The EGL_NONE, 0 pair is a spare slot the recordable flag fills. Otherwise the list ends
        // at that first EGL_NONE.
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderable,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };
        if ((flags & FLAG_RECORDABLE) != 0) {
            // length-3 and length-2 are the spare pair just before the final EGL_NONE.
            attributes[attributes.length - 3] = EGL_RECORDABLE_ANDROID;
            attributes[attributes.length - 2] = 1;
        }
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for one config. A count of 0 returns null so the caller can try the next version.
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            return null;
        }
        return configs[0];
    }

    public EGLContext getEglContext() {
        return context;
    }

    /**
     * Takes Object because EGL14 accepts either a Surface or a SurfaceTexture.
     */
    EGLSurface createWindowSurface(Object surface) {
        int[] attributes = {EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, attributes, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create a window surface");
        }
        return eglSurface;
    }

    void makeCurrent(EGLSurface surface) {
        // Uses the same surface for drawing and reading.
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Returns false on failure instead of throwing.
     */
    boolean swapBuffers(EGLSurface surface) {
        return EGL14.eglSwapBuffers(display, surface);
    }

    void releaseSurface(EGLSurface surface) {
        EGL14.eglDestroySurface(display, surface);
    }

    /**
     * A second call does nothing, because display is already EGL_NO_DISPLAY.
     */
    public void release() {
        if (display != EGL14.EGL_NO_DISPLAY) {
            // Unbinds first, because EGL defers destroying a context that is still current.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(display);
        }
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }
}
