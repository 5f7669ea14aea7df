package com.mc.cpyr.module_photo.camera;

import android.graphics.Bitmap;

/** Receives a captured picture of the preview. */
public interface FrameListener {
    void onPictureTaken(Bitmap bitmap);
}
