package support.ui.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows a bitmap in an image view. */
public final class BitmapBinder {
    private BitmapBinder() {
    }

    public static void setBitmap(ImageView view, Bitmap bitmap) {
        // The view keeps this bitmap, so it must not be recycled while shown.
        view.setImageBitmap(bitmap);
    }
}
