package app.ads.agent.core;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;

import ad.sdk.common.utils.view.AdViewUtil;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;

/** Shows a loaded Kuaishou splash in the current screen's splash container and reports it through the item. */
public final class SplashAdHelper {
    private static final String TAG = "KuaiShouAgent";

    private SplashAdHelper() {
    }

    /**
     * Shows the splash in the "splash" container of the current activity. With no current activity
     * the item gets an error and nothing is shown.
     */
    public static void showSplash(KsSplashScreenAd splashScreenAd, final AdItem adItem) {
        Activity activity = AdSdkManager.getSdkInstance().getCurrentActivity();
        if (activity == null) {
            adItem.reportError("", "activity is null");
            return;
        }
        // A one-slot array lets the listener, built before getView returns, reach the view it
        // later removes.
        final View[] shown = new View[1];
        shown[0] = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.i(TAG, "Splash clicked");
                adItem.onClicked();
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Log.i(TAG, "Splash show error,code=" + code + ",extra=" + extra);
                // The view is taken off screen before the item hears of the error.
                AdViewUtil.removeView(shown[0]);
                adItem.reportError("" + code, extra);
            }

            @Override
            public void onAdShowEnd() {
                Log.i(TAG, "Splash show end");
                AdViewUtil.removeView(shown[0]);
                adItem.release();
            }

            @Override
            public void onAdShowStart() {
                Log.i(TAG, "Splash show start");
                adItem.onShown();
            }

            @Override
            public void onSkippedAd() {
                Log.i(TAG, "Splash skipped");
                // A skip ends the show the same way as a normal end: the view is removed and the
                // item released.
                onAdShowEnd();
            }
        });
        // A null view from the SDK is never added to the container.
        if (shown[0] != null) {
            AdSdkManager.getSdkInstance().addViewToContainer(shown[0], "splash");
        }
    }
}
