/*
 * Takes the fallback image for a non-video ad and has the shared InterstitialAdView draw it and
 * report to the listener held by the owning AdListCallback; a download failure is reported as a
 * load failure.
 */
package app.ads.core.interstitial;

import android.graphics.Bitmap;

import ad.imageloader.ImageLoader;

public class IconLoadCallback implements ImageLoader.ImageLoadCallback {

    public final AdListCallback adListCallback;

    public IconLoadCallback(AdListCallback adListCallback) {
        this.adListCallback = adListCallback;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (bitmap != null) {
            InterstitialAdView.renderIcon(adListCallback.interstitialAdView, bitmap, adListCallback.listener);
        } else {
            // A null bitmap counts as a failed download, the same as onFailure.
            adListCallback.listener.onAdLoadFail("Icon download failed");
        }
    }

    @Override
    public void onFailure() {
        adListCallback.listener.onAdLoadFail("Icon download failed");
    }
}
