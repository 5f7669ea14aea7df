package com.mc.cpyr.module_photo.util;

import android.content.Context;

import java.io.File;

/** Where the camera screen keeps its photos. */
public final class PathConstraints {
    private PathConstraints() {
    }

    /** A new file name in the app's cache folder for a photo just taken. */
    public static String getImageCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "camera");
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs();
        // The name comes from the clock in milliseconds, as in photo_<millis>.jpg.
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg").getPath();
    }
}
