package app.image.manager;

import android.widget.ImageView;

/**
 * Contract for the routed image service; every method returns whether the request was handed on.
 */
public interface ImageLoader {
    boolean show(ImageView imageView, Object obj, int width, int height, int placeHolderResId, int errorResId);

    boolean showWithFallback(ImageView imageView, Object obj, int width, int height, int placeHolderResId, int errorResId);

    /**
     * The parameter order here differs from the names used by ImageManager.showScaled, so calls
     * are matched by position only.
     */
    boolean showScaled(ImageView imageView, Object obj, int errorResId, int scaleType, int placeHolderResId, int width, int height);
}
