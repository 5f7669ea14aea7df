package com.brilavan.extensions;

import android.app.Activity;
import android.app.Application;

/** Stand-in for the Vigame (brilavan) extensions module: it only takes lifecycle calls. */
public final class ExtentionManager {
    private static final ExtentionManager INSTANCE = new ExtentionManager();

    public static ExtentionManager getInstance() {
        return INSTANCE;
    }

    public void init() {}

    public void applicationAttachBaseContext(Application app) {}

    public void applicationOnCreate(Application app) {}

    public void activityOnCreate(Activity activity) {}

    public void activityOnPause(Activity activity) {}

    public void activityOnResume(Activity activity) {}
}
