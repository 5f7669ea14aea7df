package com.brilavan.ad.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ad.sdk.manager.core.AdError;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import com.adkit.ad.model.AdStatusSwitchMap;
import com.brilavan.core.kinetic.jni.ADNative;

/**
 * Stand-in for the vigame SDK's ad module manager (outside code): it hands the lifecycle calls the
 * bridge gives it on to the app's mediation core (AdSdkManager) and closes the ad showing at a
 * position through it. An item's ready status, show, click, load error and release go on to the
 * per-slot render (ADRender) that loaded it; no ad server is told.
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
        AdSdkManager.getSdkInstance().attachBaseContext(app, base);
    }

    public void applicationOnCreate(Application app) {
        AdSdkManager.getSdkInstance().onApplicationCreate(app);
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
        AdSdkManager.getSdkInstance().onActivityPause(activity);
    }

    public void activityOnResume(Activity activity) {
        AdSdkManager.getSdkInstance().onActivityResume(activity);
    }

    /** Closes the ad showing at the position, if there is one. */
    public void closeAD(String position) {
        AdSdkManager manager = AdSdkManager.getSdkInstance();
        for (AdItem item : new java.util.ArrayList<>(manager.adParams.values())) {
            if (position.equals(item.getPositionName()) && item.getStatusCode() == AdItem.STATE_SHOWING) {
                manager.closeAdInternal(item);
            }
        }
    }

    /** Registered. */
    public void o000Oo0O(AdItem item) {
    }

    /** Released. */
    public void O000O0O0(AdItem item) {
        ADRender.oOOoo0o listener = ADRender.listenerOf(item);
        if (listener != null) listener.onClose();
    }

    /** Native data loaded. */
    public void oO0oOO0O(AdItem item) {
    }

    /** Status changed. */
    public void oOOOo0o0(AdItem item) {
        ADRender.oOOoo0o listener = ADRender.listenerOf(item);
        if (listener != null && item.getStatusCode() == AdItem.STATE_READY) {
            listener.onLoaded();
            listener.oO0OOo0O(true);
        }
    }

    /** Clicked. */
    public void oOO0o0O0(AdItem item) {
        ADRender.oOOoo0o listener = ADRender.listenerOf(item);
        if (listener != null) listener.onClicked();
        if (paramCallback != null) paramCallback.oOOoo0o(item);
    }

    /** Shown. */
    public void oO0Ooooo(AdItem item) {
        ADRender.oOOoo0o listener = ADRender.listenerOf(item);
        if (listener != null) listener.onShow();
    }

    /** Load failed. */
    public void o0oOo0(AdItem item, AdError error) {
        ADRender.oOOoo0o listener = ADRender.listenerOf(item);
        if (listener != null) {
            listener.oOOOo0o0(error);
            listener.oO0OOo0O(false);
        }
    }

    /** Error reported. */
    public void oOOOO00(AdItem item, AdError error) {
    }

    /** Open result. */
    public void oOO0OO0(AdItem item, int result) {
        if (paramCallback != null) paramCallback.o00o000O(item, AdStatusSwitchMap.of(result), null);
    }

    /** The host's listener for the items' clicks and open results. */
    public interface oOOoo0o {
        /** Clicked. */
        void oOOoo0o(AdItem item);

        /** Open result. */
        void o00o000O(AdItem item, AdStatusSwitchMap result, AdError error);

        void oOO0OO0(AdItem item);

        void oOOOo0o0(AdItem item, int code);
    }

    private oOOoo0o paramCallback;

    public void setADParamCallback(oOOoo0o callback) {
        paramCallback = callback;
    }

    /** Whether the position has a loaded ad ready to show. */
    public boolean isADReady(String position) {
        return !"{}".equals(ADNative.getADCache(position, 0, 0, 0, 0, 0));
    }

    /** Opens the ready ad of the position, if there is one. */
    public void openAD(String position) {
        openAD(position, 0, 0, 0, 0);
    }

    public void openAD(String position, int x, int y, int width, int height) {
        String cache = ADNative.getADCache(position, x, y, width, height, 0);
        if (!"{}".equals(cache)) {
            AdSdkManager.getSdkInstance().openAdByJson(cache);
        }
    }

    /** The ad config comes from the native core, which this stand-in lacks: nothing more to load. */
    public void loadAllAD() {
    }
}
