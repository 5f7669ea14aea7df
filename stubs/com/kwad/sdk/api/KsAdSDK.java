package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK's entry point (no ad network is rebuilt): init keeps the
 * context and config; its load manager answers with placeholder ads.
 */
public final class KsAdSDK {
    private static Context context;
    private static SdkConfig config;
    private static KsLoadManager loadManager;

    public static void init(Context appContext, SdkConfig sdkConfig) {
        context = appContext.getApplicationContext();
        config = sdkConfig;
        loadManager = new KsLoadManager();
    }

    /** Null until init, as with the SDK. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /**
     * A fixed string here; the SDK gives its own version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    static Context getContext() {
        return context;
    }

    public static SdkConfig getConfig() {
        return config;
    }
}
