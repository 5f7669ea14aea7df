package com.brilavan.social;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shared.social.api.SocialCallback;
import shared.social.api.SocialResult;

/**
 * Stand-in for the vigame SDK's social (login/share) module manager (outside code): the lifecycle
 * calls the bridge hands it. No social app (WeChat) can be reached here, so no agent is supported:
 * login and profile requests answer failure, and shares are kept, not sent.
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

    public final List<Map<String, String>> shares = Collections.synchronizedList(new ArrayList<>());

    public boolean isSupportSocialAgent(int agent) {
        return false;
    }

    public void share(HashMap<String, String> params) {
        shares.add(new HashMap<>(params));
    }

    public void login(int agent, SocialCallback callback) {
        callback.onResult(new SocialResult(0, "social agent " + agent + " not available"));
    }

    public void updateUserInfo(int agent, SocialCallback callback) {
        callback.onResult(new SocialResult(0, "social agent " + agent + " not available"));
    }
}
