/*
 * Declares three ways to show an object in an ImageView at a given width and height, with
 * placeholder and error resource ids, each returning a boolean.
 */
package app.image.manager;

import android.widget.ImageView;

public interface ImageLoader {
    boolean show(ImageView imageView, Object obj, int width, int height, int placeHolderResId, int errorResId);

    boolean showWithFallback(ImageView imageView, Object obj, int width, int height, int placeHolderResId, int errorResId);

    boolean showScaled(ImageView imageView, Object obj, int width, int height, int placeHolderResId, int errorResId, int scaleType);
}
