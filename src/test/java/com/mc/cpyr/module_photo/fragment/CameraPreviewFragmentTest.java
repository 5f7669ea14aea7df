/*
 * Runs CameraPreviewFragment under Robolectric, opened through the ARouter route "/photo/camera"
 * inside a FragmentActivity, with shadow back and front cameras registered. It checks the title
 * and visit count for the cartoon effect, camera switching, the light and beauty controls, and
 * that a pause and resume ends the old renderer thread. It also checks the permission request
 * without a grant, and that a capture becomes a cache file passed on to ScanActivity.
 * CameraFaceDispatch is a shared singleton: each open sets CARTOON, and tearDown restores
 * BACK_CHILDHOOD.
 */
package com.mc.cpyr.module_photo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$photo;
import com.mc.cpyr.module_photo.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.Arrays;

import app.camera.core.media.render.RenderState;
import app.camera.render.CameraRenderer;
import app.camera.dispatch.CameraFaceDispatch;
import app.camera.dispatch.MagicType;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewFragmentTest {
    /**
     * Kept so tests can drive the lifecycle (pause, resume, stop) and read the last permission
     * request.
     */
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.BACK_CHILDHOOD);
    }

    private CameraPreviewFragment open() {
        // Granted before opening, so the fragment finds the permission when it starts;
        // openWithoutGrant alone exercises the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return openWithoutGrant();
    }

    private CameraPreviewFragment openWithoutGrant() {
        // Set before the fragment is built, so it opens with this effect: the cartoon title and
        // the cartoon_count counter.
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.CARTOON);
        // Each camera id is registered equal to its facing constant, which lets the later checks
        // compare getLastOpenedCameraId with CAMERA_FACING_FRONT and CAMERA_FACING_BACK.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The route group is added by hand so navigation can resolve "/photo/camera" to the
        // fragment.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$photo());
        CameraPreviewFragment fragment = (CameraPreviewFragment) ARouter.getInstance().build("/photo/camera").navigation();
        // commitNow attaches the fragment at once; idling the main looper then runs whatever it
        // posted while starting.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void previewOpensTheCameraForTheChosenEffectAndCountsTheVisit() throws Exception {
        // Read with the same default of 1 as the later read, so the +1 check holds whether or not
        // a value was already stored.
        int before = MMKV.defaultMMKV().decodeInt("cartoon_count", 1);
        CameraPreviewFragment fragment = open();

        assertEquals("卡通", fragment.getBinding().title.getText().toString());
        assertEquals(before + 1, MMKV.defaultMMKV().decodeInt("cartoon_count", 1));
        assertNotNull(fragment.getCameraView().getParent());
        // This effect opens the front camera first, and one switch click opens the back one.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        fragment.getBinding().cameraSwitchButton.performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());

        // The light button turns the flash on and shows it.
        assertTrue("has listener", fragment.getBinding().splashLight.hasOnClickListeners());
        fragment.getBinding().splashLight.performClick();
        assertEquals(1, fragment.getCameraController().getSwapGenderState());
        assertEquals(R.drawable.photo_icon_sg_open,
                shadowOf(fragment.getBinding().splashLight.getBackground()).getCreatedFromResId());

        // The beauty button shows and hides its strength bar, which sets the filter.
        fragment.getBinding().beautyButton.performClick();
        // 0 is View.VISIBLE.
        assertEquals(0, fragment.getBinding().beautySeek.getVisibility());
        fragment.getBinding().beautySeek.setProgress(40);
        // Bar progress 40 shows up as a filter level of 0.4, within 0.001.
        assertEquals(0.4f, fragment.getCameraParam().beauty.level, 0.001f);

        // A pause and resume without a stop ends the last renderer and keeps one preview view.
        CameraRenderer last = fragment.getRenderer();
        int views = fragment.getBinding().previewContainer.getChildCount();
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        last.join(5000);
        assertFalse(last.isAlive());
        // An unchanged child count shows that the resume added no second preview view.
        assertEquals(views, fragment.getBinding().previewContainer.getChildCount());
        host.pause().stop();
    }

    @Test
    public void withoutTheCameraPermissionThePreviewAsksForIt() {
        CameraPreviewFragment fragment = openWithoutGrant();
        // Without the grant no camera view is made, and CAMERA is the only permission requested.
        assertNull(fragment.cameraView);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(host.get()).getLastRequestedPermission().requestedPermissions));
        host.pause().stop();
    }

    @Test
    public void aPhotoTakenIsSavedToTheCache() throws Exception {
        // Router setup shared with MagicCameraFragmentTest, run before the fragment opens.
        com.mc.cpyr.module_magic_camera.MagicCameraFragmentTest.pointRouterAtThisApplication();
        CameraPreviewFragment fragment = open();
        File dir = new File(fragment.requireContext().getCacheDir(), "camera");
        // The preview's texture is the renderer's output, the camera's stays its input: a capture
        // asked for by the button is drawn (GL itself draws nothing here).
        SurfaceTexture preview = new SurfaceTexture(0);
        // Hands the listener a 720x1280 texture, as the system would once the view's surface is
        // ready.
        fragment.getCameraView().getSurfaceTextureListener().onSurfaceTextureAvailable(preview, 720, 1280);
        fragment.getBinding().cameraCaptureButton.performClick();
        // Waits up to 200 × 10 ms = 2 s for the render thread to clear captureRequested.
        for (int i = 0; i < 200 && RenderState.getInstance().captureRequested; i++) {
            Thread.sleep(10);
        }
        assertFalse(RenderState.getInstance().captureRequested);
        assertNotSame(preview, fragment.getRenderer().textureRef.get());

        // The renderer's capture of that frame (its reader's picture) is the photo.
        fragment.getRenderer().frameCapture.callback.onBitmapReady(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();

        File[] photos = dir.listFiles();
        // Exactly one non-empty file in the cache's camera folder.
        assertEquals(1, photos.length);
        assertTrue(photos[0].length() > 0);
        // The photo goes on to the scan screen, which prepares it and opens the result.
        android.content.Intent next = shadowOf(fragment.requireActivity().getApplication()).getNextStartedActivity();
        assertEquals(com.qq.scan.photo.ScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photos[0].getPath(), next.getStringExtra("path"));
        // Only one activity was started.
        assertNull(shadowOf(fragment.requireActivity().getApplication()).getNextStartedActivity());

        // A later output size reaches the capture.
        fragment.getRenderer().resize(360, 640);
        // After resize(360, 640) the capture's image reader is 360 wide and 640 high.
        assertEquals(360, fragment.getRenderer().frameCapture.imageReader.getWidth());
        assertEquals(640, fragment.getRenderer().frameCapture.imageReader.getHeight());
        host.pause().stop();
    }
}
