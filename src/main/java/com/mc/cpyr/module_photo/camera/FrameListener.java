package com.mc.cpyr.module_photo.camera;

import android.graphics.Bitmap;

/** Receives a captured picture of the preview: the renderer's captured frame. */
public interface FrameListener extends app.camera.core.media.render.FrameListener {
    void onPictureTaken(Bitmap bitmap);

    /**
     * The default routes the renderer's frames to onPictureTaken, so implementers write only that
     * one method.
     */
    @Override
    default void onFrameCaptured(Bitmap bitmap) {
        onPictureTaken(bitmap);
    }
}
