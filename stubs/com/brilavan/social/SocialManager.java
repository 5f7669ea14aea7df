package com.brilavan.social;

import android.app.Activity;

/**
 * Stand-in for the vigame SDK's social (login/share) module manager (outside code): the lifecycle
 * calls the bridge hands it.
 */
public class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();

    private boolean inited;

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }
}
