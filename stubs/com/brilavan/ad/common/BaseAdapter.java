package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.ForegroundCheck;

/**
 * Stand-in for the vendor (brilavan/vigame) ad SDK's platform adapter base. AdSdkManager loads each
 * adapter named in assets/wbADFiles/*.xml by reflection and routes an ad item to the adapter whose
 * name matches the item's "agent".
 */
public abstract class BaseAdapter {
    public abstract String getName();

    public abstract void loadAD(AdItem item);

    public abstract void openAD(AdItem item, ActivityHost host);

    public abstract void closeAD(AdItem item);

    /** Kept only when true. */
    public boolean init(Activity activity) {
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void checkAD(AdItem item) {
    }

    public void loadAdSource(ForegroundCheck request) {
    }
}
