package app.camera.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.core.media.render.RenderState;

@RunWith(RobolectricTestRunner.class)
public class CameraRendererTest {

    @Test
    public void renderThreadTakesTheTextureDrawsOnRequestAndEndsOnQuit() throws Exception {
        CameraRenderer renderer = new CameraRenderer(RuntimeEnvironment.getApplication());
        renderer.startRendering();
        // A SurfaceTexture bound to texture name 0.
        SurfaceTexture texture = new SurfaceTexture(0);

        renderer.setSurfaceTexture(texture);
        renderer.onSurfaceChanged(720, 1280);
        renderer.requestCapture();
        // Tasks queued with post run on the render thread before the next message.
        for (int i = 0; i < 100 && renderer.textureRef == null; i++) {
            Thread.sleep(10);
        }
        assertSame(texture, renderer.textureRef.get());
        assertTrue(renderer.textureDirty);
        // No window surface yet: the draw does nothing and the capture stays asked for.
        assertTrue(RenderState.getInstance().captureRequested);

        renderer.quit();
        // The 2 s timeout makes a thread that never ends fail the asserts instead of hanging the
        // test.
        renderer.join(2000);
        assertFalse(renderer.isAlive());
        assertFalse(renderer.running);
        // RenderState is a singleton, so the flag is cleared to keep it from reaching other tests.
        RenderState.getInstance().captureRequested = false;
    }
}
