/*
 * Forwards image-display calls to an ImageLoader found through ARouter at the path /image_biz/api,
 * while being an ImageLoader itself. Each of the three interface methods null-checks its view and
 * content, gets the service through getImageServiceOrFail, and returns false when none is found.
 * The *At methods pass one size as both width and height, and the static *Default helpers zero
 * chosen arguments before calling them. A single instance is built lazily by ImageManagerFactory
 * and reached through companion.getInstance().
 */
package app.image.manager;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.provider.ServiceFacade;
import com.app.core.result.LoadResult;
import app.common.callback.ResultCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageManager extends ServiceFacade<ImageLoader> implements ImageLoader {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Kotlin's lazy with no mode given is synchronized, so the factory runs once on the first
     * getValue and every later getInstance call returns that same ImageManager.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(ImageManagerFactory.instance);

    // The *Default helpers replace every argument whose bit is set in the mask with 0.
    public static boolean showWithFallbackAtDefault(ImageManager imageManager, ImageView imageView, Object obj, int i, int placeHolderResId, int errorResId, int mask, Object obj2) {
        if ((mask & 4) != 0) {
            i = 0;
        }
        if ((mask & 8) != 0) {
            placeHolderResId = 0;
        }
        if ((mask & 16) != 0) {
            errorResId = 0;
        }
        return imageManager.showWithFallbackAt(imageView, obj, i, placeHolderResId, errorResId);
    }

    public static boolean showScaledAtDefault(ImageManager imageManager, ImageView imageView, Object obj, int i, int placeHolderResId, int errorResId, int scaleType, int i3, Object obj2) {
        if ((i3 & 4) != 0) {
            i = 0;
        }
        if ((i3 & 8) != 0) {
            placeHolderResId = 0;
        }
        if ((i3 & 16) != 0) {
            errorResId = 0;
        }
        // Bit 32 is the extra bit for scaleType, so mask 60 zeroes all four int arguments.
        if ((i3 & 32) != 0) {
            scaleType = 0;
        }
        return imageManager.showScaledAt(imageView, obj, i, placeHolderResId, errorResId, scaleType);
    }

    public static boolean showAtDefault(ImageManager imageManager, ImageView imageView, Object obj, int i, int placeHolderResId, int errorResId, int mask, Object obj2) {
        if ((mask & 4) != 0) {
            i = 0;
        }
        if ((mask & 8) != 0) {
            placeHolderResId = 0;
        }
        if ((mask & 16) != 0) {
            errorResId = 0;
        }
        return imageManager.showAt(imageView, obj, i, placeHolderResId, errorResId);
    }

    public static ImageLoader getImageServiceOrFailDefault(ImageManager imageManager, ResultCallback resultCallback, int i, Object obj) {
        // Bit 1 clears the callback; the interface methods pass 1, so a missing service is only
        // logged and no callback is notified.
        if ((i & 1) != 0) {
            resultCallback = null;
        }
        return imageManager.getImageServiceOrFail(resultCallback);
    }

    @Override
    public boolean show(ImageView imageView, Object content, int width, int height, int placeHolderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        // A missing loader yields false rather than an exception, so callers can tell the image
        // was not handed off.
        ImageLoader imageLoader = getImageServiceOrFailDefault(this, (ResultCallback) null, 1, (Object) null);
        if (imageLoader != null) {
            return imageLoader.show(imageView, content, width, height, placeHolderResId, errorResId);
        }
        return false;
    }

    @Override
    public ImageLoader loadService() {
        // navigation() returns whatever object is registered for this route; the instanceof check
        // turns a null result or an object of another type into null instead of a
        // ClassCastException on the cast.
        Object navigation = ARouter.getInstance().build("/image_biz/api").navigation();
        if (!(navigation instanceof ImageLoader)) {
            navigation = null;
        }
        return (ImageLoader) navigation;
    }

    @Override
    public boolean showWithFallback(ImageView imageView, Object content, int width, int height, int placeHolderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        ImageLoader imageLoader = getImageServiceOrFailDefault(this, (ResultCallback) null, 1, (Object) null);
        if (imageLoader != null) {
            return imageLoader.showWithFallback(imageView, content, width, height, placeHolderResId, errorResId);
        }
        return false;
    }

    public final boolean showWithFallbackAt(ImageView imageView, Object content, int size, int placeHolderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        // The square size becomes both width and height; for example size 48 calls
        // showWithFallback with 48 by 48.
        return showWithFallback(imageView, content, size, size, placeHolderResId, errorResId);
    }

    @Override
    public boolean showScaled(ImageView imageView, Object content, int width, int height, int placeHolderResId, int errorResId, int scaleType) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        ImageLoader imageLoader = getImageServiceOrFailDefault(this, (ResultCallback) null, 1, (Object) null);
        if (imageLoader != null) {
            return imageLoader.showScaled(imageView, content, width, height, placeHolderResId, errorResId, scaleType);
        }
        return false;
    }

    public static final Lazy access$getInstanceLazy$cp() {
        return instanceLazy;
    }

    /**
     * Square variant of showScaled: size is passed as both width and height.
     */
    public final boolean showScaledAt(ImageView imageView, Object content, int size, int placeHolderResId, int errorResId, int scaleType) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        return showScaled(imageView, content, size, size, placeHolderResId, errorResId, scaleType);
    }

    public final boolean showAt(ImageView imageView, Object content, int size, int placeHolderResId, int errorResId) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        // Same square mapping as showWithFallbackAt, routed to show.
        return show(imageView, content, size, size, placeHolderResId, errorResId);
    }

    public final ImageLoader getImageServiceOrFail(ResultCallback<LoadResult<Bitmap>> resultCallback) {
        // getService comes from ServiceFacade; a null here means no ImageLoader could be obtained,
        // which this method reports instead of throwing.
        ImageLoader imageLoader = getService();
        if (imageLoader == null) {
            Log.i("ImageManager", "show error: \u63a5\u53e3\u672a\u5b9e\u73b0");
            if (resultCallback != null) {
                // The callback receives an error LoadResult built with code 0 and the same fixed
                // message that was logged.
                resultCallback.onResult(LoadResult.Companion.errorDefault(LoadResult.companion, 0, "\u63a5\u53e3\u672a\u5b9e\u73b0", 1, null));
            }
            return null;
        }
        return imageLoader;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Both getInstance and getInstanceFromLazy read the one shared Lazy, so they return the
         * same object.
         */
        public final ImageManager getInstance() {
            return getInstanceFromLazy();
        }

        public Companion(DefaultConstructorMarker r1) {
            this();
        }

        public final ImageManager getInstanceFromLazy() {
            Lazy access$getInstanceLazy$cp = ImageManager.access$getInstanceLazy$cp();
            Companion companion = ImageManager.companion;
            return (ImageManager) access$getInstanceLazy$cp.getValue();
        }
    }
}
