package app.adapi.nativead.data.custom;

import app.ads.core.sdk.nativead.data.NativeAdData;

/** An ad the app supplies itself (not from an ad network): its name and its native content. */
public interface CustomAdItem {
    /**
     * getName identifies the ad in the app; getNativeData supplies the content a native render
     * shows.
     */
    String getName();

    NativeAdData getNativeData();
}
