package ad.sdk.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The ad views' image loader: hands each url to ad.imageloader.ImageLoader (download and disk
 * cache) and reports the result with its url on the main thread.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public interface ImageLoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFail(String url, String msg);
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * A new ad.imageloader.ImageLoader is made on each call. The url is handed back to both
     * callbacks, so one callback can serve many urls.
     */
    public void loadImage(Context context, final String url, final ImageLoadCallback callback) {
        new ad.imageloader.ImageLoader(context).load(url, new ad.imageloader.ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onLoadSuccess(url, bitmap);
            }

            @Override
            public void onFailure() {
                // The failure carries no cause, so the message holds only the url.
                callback.onLoadFail(url, "image load failed: " + url);
            }
        });
    }

    /**
     * load and loadBitmap behave exactly like loadImage.
     */
    public void load(Context context, String url, ImageLoadCallback callback) {
        loadImage(context, url, callback);
    }

    public void loadBitmap(Context context, String url, ImageLoadCallback callback) {
        loadImage(context, url, callback);
    }
}
