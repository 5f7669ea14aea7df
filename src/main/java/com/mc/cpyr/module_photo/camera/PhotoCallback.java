/*
 * A one-method interface, so a lambda can serve as the photo receiver.
 */
package com.mc.cpyr.module_photo.camera;

import android.graphics.Bitmap;

/** Receives the photo the camera took. */
public interface PhotoCallback {
    void onPictureTaken(Bitmap bitmap);
}
