package com.mc.cpyr.module_photo.camera;

import android.graphics.SurfaceTexture;

/** Told when the camera has put a new preview frame in its texture. */
public interface ForegroundCheck {
    /**
     * This is called from the texture's frame listener each time a new frame arrives.
     */
    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
