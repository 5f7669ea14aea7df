package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the vigame SDK's ad module manager (outside code): the lifecycle calls the bridge
 * hands it; no ads are loaded.
 */
public class ADManager {
    private static final ADManager INSTANCE = new ADManager();

    private boolean inited;

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
    }

    public void applicationOnCreate(Application app) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }
}
