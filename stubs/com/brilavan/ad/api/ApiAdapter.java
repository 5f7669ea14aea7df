package com.brilavan.ad.api;

import android.content.Context;
import android.util.SparseArray;

import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import ads.nativeplaque.NativePlaqueAd;
import ads.nativeplaque.PlaqueVideoAd;
import adsdk.union.nativead.core.feed.rewardvideo.MagicFragmentMainBinding;
import app.ads.core.AdCallbacks;

import com.brilavan.ad.common.BaseAdapter;

/**
 * Stand-in for the vendor (brilavan/vigame) ad SDK's platform adapter of its self-served ad network
 * (agent "API"), named in assets/wbADFiles/api.xml. It hands each item to the network's ad classes,
 * with the item's code as placement id: "plaque" to NativePlaqueAd, or to PlaqueVideoAd when the
 * placement serves "plaqueVideo" ads (the ad server's type, AdCallbacks.typeOf); "video" to the
 * reward video (rewardvideo.MagicFragmentMainBinding). Their callbacks go to the item: load success
 * or failure, show, click, and on close release (a reward video only once it has played to the
 * end, else "Video is not rewarded").
 */
public class ApiAdapter extends BaseAdapter {
    public static final String NAME = "API";
    private final SparseArray<Object> ads = new SparseArray<>();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void loadAD(AdItem item) {
        Context context = AdSdkManager.getSdkInstance().getApplication();
        String code = item.getCode();
        Reporter reporter = new Reporter(item);
        if (item.getType().equals("plaque") && "plaqueVideo".equals(AdCallbacks.typeOf(code))) {
            PlaqueVideoAd ad = new PlaqueVideoAd(context, code);
            ads.put(item.getId(), ad);
            ad.loadAd(reporter);
        } else if (item.getType().equals("plaque")) {
            NativePlaqueAd ad = new NativePlaqueAd(context, code);
            ads.put(item.getId(), ad);
            ad.loadAd(reporter);
        } else if (item.getType().equals("video")) {
            MagicFragmentMainBinding ad = new MagicFragmentMainBinding(context, code);
            ads.put(item.getId(), ad);
            ad.loadAd(reporter);
        } else {
            item.onError("", "API does not serve type " + item.getType());
        }
    }

    @Override
    public void openAD(AdItem item, ActivityHost host) {
        Object ad = ads.get(item.getId());
        if (ad instanceof NativePlaqueAd && host.getActivity() != null) {
            ((NativePlaqueAd) ad).showAd(host.getActivity(), new Reporter(item));
        } else if (ad instanceof PlaqueVideoAd) {
            ((PlaqueVideoAd) ad).showAd(new Reporter(item));
        } else if (ad instanceof MagicFragmentMainBinding) {
            Reporter reporter = new Reporter(item);
            reporter.rewarded = false;
            ((MagicFragmentMainBinding) ad).showAd(reporter);
        } else {
            item.reportError("", "API ad is not loaded or has no activity");
        }
    }

    @Override
    public void closeAD(AdItem item) {
    }

    /** One item's callbacks from whichever ad class serves it. */
    private class Reporter implements NativePlaqueAd.AdLoadListener, PlaqueVideoAd.AdLoadListener,
            MagicFragmentMainBinding.LoadCallback, NativePlaqueAd.AdInteractionListener,
            PlaqueVideoAd.AdInteractionListener, MagicFragmentMainBinding.VideoAdCallback {
        private final AdItem item;
        boolean rewarded = true;

        Reporter(AdItem item) {
            this.item = item;
        }

        @Override
        public void onAdLoaded() {
            item.onLoadSuccess();
        }

        @Override
        public void onAdLoadFail(String msg) {
            ads.remove(item.getId());
            item.onError("", msg);
        }

        @Override
        public void onAdShow() {
            item.onShown();
        }

        @Override
        public void onVideoShow() {
            item.onShown();
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoPause() {
        }

        @Override
        public void onVideoFinished() {
            rewarded = true;
        }

        @Override
        public void onAdClicked() {
            item.onClicked();
        }

        @Override
        public void onAdClose() {
            ads.remove(item.getId());
            if (rewarded) {
                item.release();
            } else {
                item.reportError("", "Video is not rewarded");
            }
            item.refreshStatus();
        }
    }
}
