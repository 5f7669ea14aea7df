/*
 * Writes a bitmap as a PNG to a file path when an Observable built from it is subscribed, then
 * emits that path; WXManager.saveBitmap runs it on the io scheduler.
 */
package com.mc.cpyr.wxsdk;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class BitmapSaver<T> implements ObservableOnSubscribe<String> {
    public final String path;
    public final Bitmap bitmap;

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) throws IOException {
        File dest = new File(this.path);
        // Any existing file is deleted first, so the output replaces it.
        if (dest.exists()) {
            dest.delete();
        }

        FileOutputStream fos = new FileOutputStream(dest);
        // PNG ignores the quality value; after a successful compress the bitmap is recycled and
        // can no longer be used.
        if (this.bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
            fos.flush();
            fos.close();
            this.bitmap.recycle();
        }

        emitter.onNext(this.path);
    }

    public BitmapSaver(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
