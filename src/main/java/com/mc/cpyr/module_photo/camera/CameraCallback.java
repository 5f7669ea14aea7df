package com.mc.cpyr.module_photo.camera;

import android.graphics.SurfaceTexture;

/** Told when the camera's preview texture is ready to be drawn from. */
public interface CameraCallback {
    /**
     * This is called from startPreview once the preview has started, with the camera's texture.
     */
    void onTextureReady(SurfaceTexture surfaceTexture);
}
