/*
 * Handles the fallback image fetched after a video fails to load, reaching the InterstitialAdView
 * and listener through the VideoListenerAdapter's AdListCallback; it renders and reports exactly
 * as IconLoadCallback does, with a null bitmap treated as a failed download.
 */
package app.ads.core.interstitial;

import android.graphics.Bitmap;

import ad.imageloader.ImageLoader;

public class VideoIconLoadCallback implements ImageLoader.ImageLoadCallback {
    public final VideoListenerAdapter videoListenerAdapter;

    public VideoIconLoadCallback(VideoListenerAdapter videoListenerAdapter) {
        this.videoListenerAdapter = videoListenerAdapter;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (bitmap != null) {
            InterstitialAdView.renderIcon(videoListenerAdapter.adListCallback.interstitialAdView, bitmap, videoListenerAdapter.adListCallback.listener);
        } else {
            videoListenerAdapter.adListCallback.listener.onAdLoadFail("Icon download failed");
        }
    }

    @Override
    public void onFailure() {
        videoListenerAdapter.adListCallback.listener.onAdLoadFail("Icon download failed");
    }
}
