package com.brilavan.core.kinetic.jni;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;

/**
 * Stand-in for the vendor (brilavan/vigame) native ad core (a JNI library). It keeps what the ad
 * items report: each item's status and lock state, and the event JSON they send. An ad position
 * has a cached ad while one of its loaded items is READY (3), and is open while one is SHOWING (5).
 */
public final class ADNative {
    private static final int STATE_READY = 3;
    private static final int STATE_SHOWING = 5;
    public static final Map<Integer, Integer> statuses = new HashMap<>();
    public static final Map<Integer, Integer> lockStatuses = new HashMap<>();
    public static final List<String> events = new ArrayList<>();

    private ADNative() {
    }

    public static synchronized void nativeSetSourceItemStatus(int id, int status) {
        statuses.put(id, status);
    }

    public static synchronized void nativeEventChanged(String json) {
        events.add(json);
    }

    public static synchronized void nativeLockStatusChange(int id, int lock) {
        lockStatuses.put(id, lock);
    }

    public static boolean isAdOpen(String position) {
        return findItem(position, STATE_SHOWING) != null;
    }

    /** The params of a ready ad for the position as JSON, or "{}" when there is none. */
    public static String getADCache(String position, int a, int b, int c, int d, int e) {
        AdItem item = findItem(position, STATE_READY);
        return item == null ? "{}" : new JSONObject(item.getParams()).toString();
    }

    private static synchronized AdItem findItem(String position, int status) {
        for (Map.Entry<Integer, Integer> entry : statuses.entrySet()) {
            if (entry.getValue() != status) continue;
            AdItem item = AdSdkManager.getSdkInstance().getAdParam(entry.getKey());
            if (item != null && position.equals(item.getPositionName())) {
                return item;
            }
        }
        return null;
    }

    /** Told when the native core's ad config is loaded. */
    public interface ADConfigCallback {
        void onLoaded();

        void onResult(int result);
    }

    public static ADConfigCallback configCallback;

    public static void setConfigCallback(ADConfigCallback callback) {
        configCallback = callback;
    }
}
