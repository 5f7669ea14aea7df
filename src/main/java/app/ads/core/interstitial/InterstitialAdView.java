/*
 * Builds an interstitial ad inside a FrameLayout container and reports its progress to an
 * AdEventListener. loadAd asks AdCallbacks for ads through an AdListCallback, whose helper
 * callbacks store the chosen ad in videoAd and later fill the container with either a bitmap or
 * the ad's media view. Once content is in place, onAdLoaded hands the container to the caller and
 * trackImpressions binds the ad to it so shows and clicks reach the listener. The public static
 * accessors let those callback classes reach this view's fields.
 */
package app.ads.core.interstitial;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

import ad.imageloader.AdOverlayHelper;
import app.ads.core.AdCallbacks;
import app.ads.core.NativeAd;

public class InterstitialAdView {
    public NativeAd videoAd;//Ad对象
    /**
     * Passed as the first argument to AdCallbacks.loadAds in loadAd.
     */
    public int adSlot = 1;
    public Context context;//上下文
    public String placementId;//广告位id
    public FrameLayout container;

    public InterstitialAdView(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // The container releases the ad and itself as soon as it leaves the window; afterwards
        // videoAd, placementId and container are all null.
        this.container = new FrameLayout(this.context) {
            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                release();
            }
        };
    }

    public static NativeAd setVideoAd(InterstitialAdView adView, NativeAd videoAd) {
        adView.videoAd = videoAd;
        return videoAd;
    }

    public static void renderIcon(InterstitialAdView adView, Bitmap bitmap, AdEventListener listener) {
        adView.renderBitmap(bitmap, listener);
    }

    public static NativeAd getVideoAd(InterstitialAdView adView) {
        return adView.videoAd;
    }

    public static void trackImpressionsFor(InterstitialAdView adView, AdEventListener listener) {
        adView.trackImpressions(listener);
    }

    public static FrameLayout getContainer(InterstitialAdView adView) {
        return adView.container;
    }

    public static Context getContext(InterstitialAdView adView) {
        return adView.context;
    }

    /**
     * Releases the ad before clearing the container, then drops the container reference; the null
     * checks make a second call do nothing.
     */
    public void release() {
        if (videoAd != null) {
            videoAd.release();
            videoAd = null;
        }
        placementId = null;
        if(container != null){
            container.removeAllViews();
        }
        container = null;

    }

    /**
     * Needs videoAd and container to be set; the ad's show and click events are passed unchanged
     * to the listener.
     */
    public final void trackImpressions(final AdEventListener listener) {
        videoAd.bindAdView(container, new AdCallbacks.AdShowListener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }
        });
    }

    public final void renderBitmap(Bitmap bitmap, AdEventListener listener) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // A 10dp inset on every side, so the stretched image stops short of the container edges.
        params.topMargin = AdOverlayHelper.dpToPx(context, 10.0F);
        params.bottomMargin = AdOverlayHelper.dpToPx(context, 10.0F);
        params.leftMargin = AdOverlayHelper.dpToPx(context, 10.0F);
        params.rightMargin = AdOverlayHelper.dpToPx(context, 10.0F);
        container.addView(imageView, params);
        //渲染成功回传
        listener.onAdLoaded(container);
        //监听事件
        trackImpressions(listener);
    }

    public void loadAd(AdEventListener listener) {
        AdCallbacks ads = new AdCallbacks(context, placementId);
        AdListCallback adListCallback = new AdListCallback(this, listener);
        ads.loadAds(adSlot, adListCallback);

    }

    public interface AdCallback {
        void reportEvent(String event, Map<String, String> data);
        void closeAd();
        void showContainer(String type, FrameLayout ad);
        boolean isVisible();
        void handleUrl(String intentUrl);
        void onLoadError(String msg);
    }

    public interface AdEventListener {
        void onAdShow();
        void onAdClicked();
        void onAdLoaded(View view);
        void onAdLoadFail(String msg);
    }
}
