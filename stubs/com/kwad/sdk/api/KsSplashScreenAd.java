package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou SDK's loaded splash ad: its view is a placeholder block that reports its
 * start when shown, a click when tapped, and its end after five seconds.
 */
public final class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public boolean isAdEnable() {
        return true;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = PlaceholderAd.view(context, "Splash AD");
        view.setOnClickListener(v -> listener.onAdClicked());
        view.postDelayed(listener::onAdShowEnd, 5000);
        listener.onAdShowStart();
        return view;
    }
}
