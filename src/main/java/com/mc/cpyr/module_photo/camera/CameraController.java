/*
 * Drives android.hardware.Camera through the AbstractCamera contract. setCameraReady(true) must
 * come first: only then does startPreview open the chosen lens, pick a preview size and create a
 * detached SurfaceTexture, which it passes to the texture callback. Each new frame is forwarded to
 * the frame listener. switchCamera flips the lens id and restarts through release and
 * startPreview. The flash is a flag that getFlashState toggles and getSwapGenderState reports.
 */
package com.mc.cpyr.module_photo.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The device camera (android.hardware.Camera): preview into a texture of its own, flash, front or
 * back lens and the shutter. The photo is the renderer's capture of the filtered frame, which the
 * capture button asks for with the shutter: the camera hands no picture back.
 */
public class CameraController extends AbstractCamera {
    private Fragment fragment;
    private CameraCallback textureCallback;
    private SurfaceTexture.OnFrameAvailableListener frameCallback;
    private boolean ready;
    private Camera camera;
    private SurfaceTexture texture;
    /**
     * Starts on the front lens; switchCamera alternates between the front and back constants.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean flashOn;
    private int previewWidth;
    /**
     * Set by startPreview from the chosen size and 0 until a preview has started; release leaves
     * the last values in place.
     */
    private int previewHeight;

    /** The executor is unused: the photo is the renderer's capture, not the camera's. */
    public CameraController(Fragment fragment, Executor executor) {
        this.fragment = fragment;
    }

    @Override
    public void bindFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T extends CameraCallback & SurfaceTexture.OnFrameAvailableListener> void setPreviewCallback(T callback) {
        textureCallback = callback;
        frameCallback = callback;
    }

    /** The photo reaches the screen through the renderer's capture (RenderState's listener). */
    @Override
    public void setPhotoCallback(PhotoCallback callback) {
    }

    @Override
    public void setCameraReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void startPreview() {
        // Does nothing until setCameraReady(true), and nothing while a camera is open, so repeated
        // calls don't reopen it.
        if (!ready || camera != null) {
            return;
        }
        // Clamps the id into the device's range: front (1) on a device with one camera opens
        // camera 0, and with no camera the index is still 0.
        int id = Math.min(cameraId, Camera.getNumberOfCameras() - 1);
        camera = Camera.open(Math.max(id, 0));
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Takes the first supported size in the driver's list order; with no list, the current
        // preview size is kept.
        Camera.Size size = sizes != null && !sizes.isEmpty() ? sizes.get(0) : parameters.getPreviewSize();
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        }
        // Creating the texture with name 0 and then detaching it leaves it unattached, so it can
        // later be attached to a GL context with attachToGLContext.
        texture = new SurfaceTexture(0);
        texture.detachFromGLContext();
        // The listener reads frameCallback on every frame, so a later setPreviewCallback takes
        // effect without a restart.
        texture.setOnFrameAvailableListener(st -> {
            if (frameCallback != null) {
                frameCallback.onFrameAvailable(st);
            }
        });
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            // If the texture can't be set, the camera and texture are released and the texture
            // callback is never told.
            release();
            return;
        }
        camera.startPreview();
        if (textureCallback != null) {
            // The texture callback hears of the texture only after the preview has started.
            textureCallback.onTextureReady(texture);
        }
    }

    @Override
    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // release clears the camera, so startPreview opens the new lens; this still requires ready
        // to be true.
        release();
        startPreview();
    }

    @Override
    public void takePicture() {
        if (camera == null) {
            return;
        }
        // No shutter or raw callbacks are passed and the JPEG bytes are dropped; the preview is
        // restarted because the camera stops its preview after a picture.
        camera.takePicture(null, null, (data, cam) -> cam.startPreview());
    }

    @Override
    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (texture != null) {
            texture.release();
            texture = null;
        }
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public int getSwapGenderState() {
        return flashOn ? 1 : 0;
    }

    @Override
    public boolean getFlashState() {
        // The flag flips even with no camera open or when the mode isn't in the supported list;
        // the hardware changes only when both conditions hold.
        flashOn = !flashOn;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            String mode = flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            List<String> modes = parameters.getSupportedFlashModes();
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
        return flashOn;
    }

    @Override
    public int getDisplayRotation() {
        // Returns 0 when no fragment is bound or it is detached from its context.
        if (fragment == null || fragment.getContext() == null) {
            return 0;
        }
        // "window" is the value of Context.WINDOW_SERVICE.
        WindowManager windowManager = (WindowManager) fragment.requireContext().getSystemService("window");
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    public int getPreviewWidth() {
        return previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }
}
