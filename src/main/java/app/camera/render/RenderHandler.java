/*
 * Handler on the render thread's Looper that maps message codes to CameraRenderer calls and keeps
 * a queue of Runnables any thread can add to. Before each message it runs every queued task, so a
 * task added through enqueueTask runs only when the next message is handled or when the renderer
 * drains the queue at exit. The renderer is held weakly, and messages are ignored once it is
 * collected.
 */
package app.camera.render;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RenderHandler extends Handler {

    public final WeakReference<CameraRenderer> rendererRef;
    /**
     * Guarded by this handler's monitor; enqueueTask and runPendingTasks both lock it.
     */
    public ArrayList<Runnable> pendingTasks = new ArrayList<>();

    public RenderHandler(Looper looper, CameraRenderer renderer) {
        super(looper);
        rendererRef = new WeakReference<>(renderer);
    }

    @Override
    public void handleMessage(Message msg) {
        if (rendererRef.get() == null) return;

        // Runs first so a texture queued by setSurfaceTexture is stored before this message draws.
        runPendingTasks();

        CameraRenderer renderer = rendererRef.get();

        switch (msg.what) {
            case 1:
                // Any other object type leaves the renderer uninitialised.
                if (msg.obj instanceof SurfaceHolder) {

                    renderer.initRenderWithSurface(((SurfaceHolder) msg.obj).getSurface());
                }
                else if (msg.obj instanceof Surface) {
                    renderer.initRenderWithSurface((Surface) msg.obj);
                }
                else if (msg.obj instanceof SurfaceTexture) {
                    renderer.initRender((SurfaceTexture) msg.obj);
                }
                break;
            case 2:
                renderer.applySize(msg.arg1, msg.arg2);
                break;
            case 3:
                // 在渲染线程释放OpenGL资源
                renderer.release();
                break;
            case 4:
                renderer.drawFrame();
                break;
        }
    }

    public void enqueueTask(Runnable task) {

        if (task == null) {
            throw new IllegalArgumentException("runnable must not be null");
        }

        synchronized (this) {
            pendingTasks.add(task);
            notifyAll();
        }
    }

    /**
     * Tasks run in insertion order while the lock is held; one added by a running task on this
     * thread is also run before returning.
     */
    public void runPendingTasks() {

        synchronized (this) {
            while (!pendingTasks.isEmpty()) {
                Runnable task = pendingTasks.remove(0);
                if (task != null) {
                    task.run();
                }
            }
        }
    }
}
