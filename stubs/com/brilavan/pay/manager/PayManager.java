package com.brilavan.pay.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the Vigame (brilavan) payment module. The app only hands it lifecycle calls, which
 * do nothing; no purchase is ever made.
 */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application app, Context base) {}

    public void applicationOnCreate(Application app) {}

    public void activityOnCreate(Activity activity) {}

    public void activityOnPause(Activity activity) {}

    public void activityOnResume(Activity activity) {}
}
