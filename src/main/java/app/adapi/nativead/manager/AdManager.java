package app.adapi.nativead.manager;

import app.adapi.nativead.data.item.NativeAdConfig;

/** Holds the native ad config; without one, no position is rendered natively. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private NativeAdConfig nativeConfig;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public NativeAdConfig getNativeConfig() {
        // Null until setNativeConfig runs, so callers must check for null before asking isNative.
        return nativeConfig;
    }

    public void setNativeConfig(NativeAdConfig nativeConfig) {
        this.nativeConfig = nativeConfig;
    }
}
