/*
 * Follows a miniVideo ad's video load. When the video is ready it lays out the container, reports
 * it as loaded and starts impression tracking; when loading fails it falls back to the ad's image,
 * or reports the error if there is none. Playback events are ignored.
 */
package app.ads.core.interstitial;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import ad.imageloader.AdOverlayHelper;
import ad.imageloader.ImageLoader;
import app.ads.core.AdCallbacks;

public class VideoListenerAdapter implements AdCallbacks.VideoListener {
    public final AdListCallback adListCallback;

    public VideoListenerAdapter(AdListCallback adListCallback) {
        this.adListCallback = adListCallback;
    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayFinish() {

    }

    @Override
    public void onVideoPlayError(String error) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoLoaded() {
        // Added without layout params, so FrameLayout's default MATCH_PARENT size makes this white
        // view fill the container; being added first, it sits beneath the media view.
        View bgView = new View(InterstitialAdView.getContext(adListCallback.interstitialAdView));
        bgView.setBackgroundColor(Color.parseColor("#ffffff"));
        InterstitialAdView.getContainer(adListCallback.interstitialAdView).addView(bgView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The media view is inset 20dp on every side, leaving a white border, twice the 10dp inset
        // used for fallback images.
        params.topMargin = AdOverlayHelper.dpToPx(InterstitialAdView.getContext(adListCallback.interstitialAdView), 20.0F);
        params.bottomMargin = AdOverlayHelper.dpToPx(InterstitialAdView.getContext(adListCallback.interstitialAdView), 20.0F);
        params.leftMargin = AdOverlayHelper.dpToPx(InterstitialAdView.getContext(adListCallback.interstitialAdView), 20.0F);
        params.rightMargin = AdOverlayHelper.dpToPx(InterstitialAdView.getContext(adListCallback.interstitialAdView), 20.0F);
        InterstitialAdView.getContainer(adListCallback.interstitialAdView).addView(InterstitialAdView.getVideoAd(adListCallback.interstitialAdView).getMediaView(), params);
        // Reported before tracking starts, the same order renderBitmap uses.
        adListCallback.listener.onAdLoaded(InterstitialAdView.getContainer(adListCallback.interstitialAdView));
        InterstitialAdView.trackImpressionsFor(adListCallback.interstitialAdView, adListCallback.listener);
    }

    @Override
    public void onVideoLoadFailed(String error) {
        // Without a fallback URL, the video's own error text goes to the listener rather than an
        // icon message.
        if (InterstitialAdView.getVideoAd(adListCallback.interstitialAdView).getFallbackUrl() != null) {
            new ImageLoader(InterstitialAdView.getContext(adListCallback.interstitialAdView)).load(InterstitialAdView.getVideoAd(adListCallback.interstitialAdView).getFallbackUrl(), new VideoIconLoadCallback(this));
        } else {
            adListCallback.listener.onAdLoadFail(error);
        }

    }
}
