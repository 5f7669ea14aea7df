package com.mc.cpyr.module_photo.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a photo as a JPEG file. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    public static boolean save(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes JPEG at quality 95 and returns compress's own result.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // A failure to open or close the file also gives false; callers never see the
            // exception.
            return false;
        }
    }
}
