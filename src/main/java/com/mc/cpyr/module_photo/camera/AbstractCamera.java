/*
 * Contract between the camera screen and a camera implementation. The screen sets the callbacks
 * and the ready flag, drives the preview, lens switching, shooting and release, and reads back the
 * lens, rotation and preview size.
 */
package com.mc.cpyr.module_photo.camera;

import android.graphics.SurfaceTexture;

import androidx.fragment.app.Fragment;

/** What the camera screen asks of its camera. */
public abstract class AbstractCamera {
    public abstract void bindFragment(Fragment fragment);

    /**
     * T must be both kinds of callback, so one object serves as the texture callback and as the
     * frame listener.
     */
    public abstract <T extends CameraCallback & SurfaceTexture.OnFrameAvailableListener> void setPreviewCallback(T callback);

    public abstract void setPhotoCallback(PhotoCallback callback);

    public abstract void setCameraReady(boolean ready);

    public abstract void startPreview();

    public abstract void switchCamera();

    public abstract void takePicture();

    public abstract void release();

    public abstract int getCameraId();

    /** 1 while the flash is on. */
    public abstract int getSwapGenderState();

    /** Turns the flash on or off and tells whether it is on now. */
    public abstract boolean getFlashState();

    public abstract int getDisplayRotation();

    public abstract int getPreviewWidth();

    public abstract int getPreviewHeight();
}
