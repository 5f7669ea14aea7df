/*
 * Takes the ad list requested by InterstitialAdView.loadAd and sends the first ad down one of two
 * paths. A "miniVideo" ad gets a VideoListenerAdapter and starts loading its video; any other type
 * has its fallback image downloaded and handed to IconLoadCallback. Each failure, including an
 * empty list, ends in the listener's onAdLoadFail.
 */
package app.ads.core.interstitial;

import java.util.List;

import ad.imageloader.ImageLoader;
import app.ads.core.AdCallbacks;
import app.ads.core.NativeAd;

public class AdListCallback implements AdCallbacks.AdLoadCallback {
    public final InterstitialAdView interstitialAdView;
    public final InterstitialAdView.AdEventListener listener;

    public AdListCallback(InterstitialAdView interstitialAdView, InterstitialAdView.AdEventListener listener) {
        this.interstitialAdView = interstitialAdView;
        this.listener = listener;
    }

    @Override
    public void loadSuccess(List<NativeAd> adList) {
        // Only the first entry is used; a null list, an empty list or a null first entry all count
        // as empty.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
            // The ad is stored on the view first, because the video and icon callbacks read it
            // back from there.
            InterstitialAdView.setVideoAd(interstitialAdView, adList.get(0));
            if (InterstitialAdView.getVideoAd(interstitialAdView).getAdType().equals("miniVideo")) {
                InterstitialAdView.getVideoAd(interstitialAdView).setVideoListener(new VideoListenerAdapter(this));
                InterstitialAdView.getVideoAd(interstitialAdView).loadVideo();
            } else {
                if (InterstitialAdView.getVideoAd(interstitialAdView).getFallbackUrl() != null) {
                    new ImageLoader(InterstitialAdView.getContext(interstitialAdView)).load(InterstitialAdView.getVideoAd(interstitialAdView).getFallbackUrl(), new IconLoadCallback(this));
                } else {
                    listener.onAdLoadFail("Icon url is null");
                }
            }
        } else {
            listener.onAdLoadFail("Interstitial return empty");
        }

    }

    @Override
    public void loadFailed(String msg) {
        listener.onAdLoadFail(msg);
    }
}
