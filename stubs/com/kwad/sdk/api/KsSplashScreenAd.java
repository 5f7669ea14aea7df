package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's loaded splash ad (a placeholder). */
public final class KsSplashScreenAd {
    public boolean isAdEnable() {
        return true;
    }
}
