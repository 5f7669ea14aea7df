/*
 * Runs a dedicated Looper thread that owns an EGL context and draws camera frames from a
 * SurfaceTexture through a RenderPipeline onto a window surface. Other threads drive it through
 * RenderHandler messages: 1 sets up EGL for a surface, 2 resizes the pipeline, 3 releases
 * resources and 4 draws a frame, while setSurfaceTexture queues a task that runs before the next
 * message is handled. startRendering must come before any request, since getHandler blocks until
 * run has published the Looper. A capture request sets a flag under captureLock, and the next
 * drawFrame copies the processed texture into a FrameCapture that hands a Bitmap to the
 * RenderState listener. When the loop quits, run drains queued tasks and releases everything on
 * the render thread.
 */
package app.camera.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;

import app.camera.core.media.render.FrameListener;
import app.camera.core.media.render.RenderState;
import app.camera.core.media.render.gl.egl.EglCore;
import app.camera.core.media.render.gl.egl.WindowSurface;
import app.camera.core.media.util.GlUtil;

// 相机渲染器（运行在后台线程）
public class CameraRenderer extends Thread {
    public Context context;
    public EglCore eglCore;
    public WindowSurface eglSurface;
    public RenderState renderState;
    /**
     * Guards renderState.captureRequested so requestCapture and drawFrame on different threads see
     * a consistent flag.
     */
    public final Object captureLock = new Object();
    public volatile boolean running;

    /**
     * Held weakly, so the renderer does not keep the SurfaceTexture alive; once it is collected,
     * drawFrame returns at its first check.
     */
    public WeakReference<SurfaceTexture> textureRef;

    /**
     * -1 means no OES texture exists in this context yet.
     */
    public int textureId = -1;
    /**
     * Set by storeTexture so the next updateTexture on the render thread builds a fresh OES
     * texture and attaches the new SurfaceTexture to it.
     */
    public volatile boolean textureDirty;
    /**
     * Refilled from the SurfaceTexture on every frame and passed to the pipeline with the texture.
     */
    public final float[] textureMatrix = new float[16];
    public RenderHandler handler;
    public Looper looper;

    public FrameCapture frameCapture;
    public final RenderPipeline pipeline;
    public int processedTexture;
    public int threadPriority = Process.THREAD_PRIORITY_DISPLAY;

    public CameraRenderer(Context context) {
        super("CameraRenderer");
        this.context = context;
        renderState = RenderState.getInstance();
        pipeline = new RenderPipeline();
        running = false;
    }

    /**
     * Synchronized so concurrent callers start the thread only once; a second Thread.start would
     * throw IllegalThreadStateException.
     */
    public void startRendering() {
        synchronized (this) {
            if (!running) {
                start();
                running = true;
            }
        }
    }

    /**
     * Built lazily; awaitLooper makes the first caller block until run has created the Looper.
     */
    public RenderHandler getHandler() {
        if (handler == null) {
            handler = new RenderHandler(awaitLooper(), this);
        }
        return handler;
    }

    /**
     * Returns null if the thread was never started or has already ended; otherwise waits on this
     * monitor until run stores the Looper and calls notifyAll, re-checking after any interrupt.
     */
    public final Looper awaitLooper() {
        if (!isAlive()) {
            return null;
        }
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
        return looper;
    }

    /**
     * 请求释放所有资源
     */
    public void requestRelease() {
        // Sent as message 3 so release runs on the render thread, where this EGL context can be
        // made current.
        RenderHandler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(3));
    }

    /**
     * Order matters: the capture context goes first, then the window surface is made current so
     * texture and pipeline deletes hit this context, and the surface is released before the
     * EglCore it belongs to.
     */
    public void release() {
        // 1. 记录日志
        Log.d("CameraRenderer", "release: 释放所有资源");

        // 2. 释放帧捕获器（如果有）
        if (frameCapture != null) {
            frameCapture.release();
            frameCapture = null;
        }

        // 3. 绑定EGL上下文后释放GL资源
        if (eglSurface != null) {
            eglSurface.makeCurrent();
        }

        // 释放相机纹理（如果有）
        if (textureId != -1) {
            GlUtil.deleteTexture(textureId);
            textureId = -1;
        }

        pipeline.release();

        // 4. 清理SurfaceTexture引用
        if (textureRef != null) {
            textureRef.clear();
        }

        // 5. 释放EGL资源
        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }

        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * 仅清理纹理引用（不释放EGL资源）
     */
    public void clearTexture() {
        if (textureRef != null) {
            textureRef.clear(); // 仅清空引用，由GC回收
        }
        // 不释放textureId
        // 不释放eglCore/eglSurface
    }

    public void quit() {
        synchronized (this) {
            quitLooper();
        }
    }

    /**
     * quitSafely lets messages already due run before loop returns, after which run continues into
     * its cleanup; returns false when the thread is not alive.
     */
    public final boolean quitLooper() {
        Looper looper = awaitLooper();
        if (looper != null) {
            looper.quitSafely();
            return true;
        }
        return false;
    }


    /**
     * Width and height travel in arg1 and arg2 of message 2 and reach applySize on the render
     * thread.
     */
    public void onSurfaceChanged(int width, int height) {
        Log.d("CameraRenderer", "onSurfaceChanged: 预览width = " + width + ",高度height = " + height);
        RenderHandler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(2, width, height));
    }

    /**
     * Message 1 also accepts a Surface or SurfaceHolder; the handler picks the init method by the
     * object's type.
     */
    public void requestInitRender(SurfaceTexture texture) {
        RenderHandler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(1, texture));
    }

    /**
     * The texture is stored only when RenderHandler next drains its task queue, which happens at
     * the start of the next handled message or at thread exit.
     */
    public void setSurfaceTexture(SurfaceTexture texture) {
        post(() -> handleTexture(texture));
    }

    public void post(Runnable task) {
        getHandler().enqueueTask(task);
    }

    /**
     * The flag is set before the draw message is sent, so the frame drawn for that message is the
     * one captured.
     */
    public void requestCapture() {
        synchronized (captureLock) {
            renderState.captureRequested = true;
        }
        requestDraw();
    }

    public void requestDraw() {
        getHandler().sendEmptyMessage(4);
    }

    /**
     * Reaches here from FrameCapture's image listener; with no listener set in the shared
     * RenderState, the bitmap is dropped.
     */
    private void dispatchBitmap(Bitmap bitmap) {
        FrameListener listener = renderState.listener;
        if (listener != null) {
            listener.onFrameCaptured(bitmap);
        }
    }

    private void handleTexture(SurfaceTexture texture) {
        storeTexture(texture);
    }

    public void applySize(int width, int height) {
        pipeline.onSurfaceSizeChanged(width, height);
    }

    public void initRenderWithSurface(Surface surface) {

        // Without a context no EGL is created, so later draws return early because eglSurface
        // stays null.
        if (context == null) return;

        // 初始化EGL
        Log.d("CameraRenderer", "initRender: ");
        eglCore = new EglCore(null, 1);
        // The surface must be current before the GL state calls below, since GL calls apply only
        // to the current context.
        eglSurface = new WindowSurface(eglCore, surface, false);
        //这里开启了win surface
        eglSurface.makeCurrent();

        // 设置GL状态
        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);


        // 初始化渲染器

        pipeline.init(context);
    }

    public void initRender(SurfaceTexture texture) {

        // 初始化EGL
        Log.d("CameraRenderer", "initRender: ");
        eglCore = new EglCore(null, 1);
        eglSurface = new WindowSurface(eglCore, texture);
        //这里开启了win surface
        eglSurface.makeCurrent();

        // 设置GL状态
        GLES30.glDisable(GLES30.GL_DITHER);
        GLES30.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES30.glEnable(GLES30.GL_CULL_FACE);
        GLES30.glEnable(GLES30.GL_DEPTH_TEST);


        // 初始化渲染器

        pipeline.init(context);
    }


    /**
     * Unlike applySize, this also resizes the capture reader so captured bitmaps follow the new
     * output size.
     */
    public void resize(int width, int height) {
        pipeline.setOutputSize(width, height);

        // 更新frameCapture的尺寸
        if (frameCapture != null) {
            frameCapture.setupOutputSize(width, height);
        }
    }

    /**
     * Locks the same monitor drawFrame holds while reading and updating the texture, so the
     * reference cannot change mid-update.
     */
    public final void storeTexture(SurfaceTexture texture) {
        synchronized (this) {
            textureRef = new WeakReference<>(texture);
            textureDirty = true;
        }
    }

    /**
     * Must run on the render thread with the context current. On a dirty flag the old OES texture
     * is deleted and a new one attached; updateTexImage then latches the newest camera frame.
     */
    public final void updateTexture(SurfaceTexture texture) {
        if (textureDirty) {

            if (textureId != -1) {
                GlUtil.deleteTexture(textureId);
            }

            textureId = GlUtil.createOesTexture();
            texture.attachToGLContext(textureId);
            textureDirty = false;
        }
        texture.updateTexImage();
        texture.getTransformMatrix(textureMatrix);

    }

    public void drawFrame() {
        // 1. 检查EGL和SurfaceTexture是否存在
        if (eglSurface == null || textureRef == null || textureRef.get() == null) {
            return;
        }

        // Needed each frame because FrameCapture.drawFrame leaves its own context current.
        eglSurface.makeCurrent();
        synchronized (this) {
            SurfaceTexture surfaceTexture = textureRef.get();
            if (surfaceTexture == null) {
                return;
            }
            updateTexture(surfaceTexture);
            surfaceTexture.getTimestamp();
        }

        if (textureId == -1) {
            return;
        }
        // 获取处理后的纹理ID
        processedTexture = pipeline.processFrame(textureId, textureMatrix);

        // The frame is presented before any capture, so capture work does not delay the preview.
        eglSurface.swapBuffers();

        synchronized (captureLock) {
            if (renderState.captureRequested) {

                if (frameCapture == null) {
                    // The capture context shares this EglCore's context, which lets it sample
                    // processedTexture; it is sized to the pipeline's output.
                    frameCapture = new FrameCapture(eglCore.getEglContext(), bitmap -> dispatchBitmap(bitmap));
                    frameCapture.setupOutputSize(pipeline.getWidth(), pipeline.getHeight());
                }
                if (frameCapture != null) {
                    frameCapture.drawFrame(processedTexture);
                }
                // Cleared after one capture, so each request yields exactly one bitmap.
                renderState.captureRequested = false;
            }
        }
    }

    /**
     * Publishes the Looper under the same monitor awaitLooper waits on, then blocks in loop until
     * quit; afterwards leftover tasks run, queued messages are dropped and resources are freed on
     * this thread.
     */
    @Override
    public void run() {

        Looper.prepare();
        synchronized (CameraRenderer.this) {
            looper = Looper.myLooper();
            CameraRenderer.this.notifyAll();
        }
        Process.setThreadPriority(threadPriority);
        Looper.loop();
        getHandler().runPendingTasks();
        getHandler().removeCallbacksAndMessages(null);

        release();
        running = false;
        Log.d("CameraRenderer", "Thread has delete!");
    }

}
