package app.ads.core.interstitial;

import android.graphics.Bitmap;

import app.ads.sdk.base.ImageLoader;

/**
 * Renders the fallback image of a non-video ad, or reports a load failure.
 */
public class IconLoadCallback implements ImageLoader.ImageLoadCallback {

    public final AdListCallback adListCallback;

    public IconLoadCallback(AdListCallback adListCallback) {
        this.adListCallback = adListCallback;
    }

    @Override
    public void onIconLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            InterstitialAdView.renderIcon(adListCallback.interstitialAdView, bitmap, adListCallback.listener);
        } else {
            // A null bitmap counts as a failed download, the same as onIconLoadFailed.
            adListCallback.listener.onAdLoadFail("Icon download failed");
        }
    }

    @Override
    public void onIconLoadFailed() {
        adListCallback.listener.onAdLoadFail("Icon download failed");
    }
}
