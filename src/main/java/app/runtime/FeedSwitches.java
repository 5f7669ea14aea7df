package app.runtime;

import android.content.Context;
import android.util.Log;

/**
 * Gates of the news and video feeds: closed/blocked by config, and the high-frequency-protection
 * (throttled, limited) mode. Nothing in the app closes or throttles the feeds, so every gate is
 * open; each report of a closed gate is logged with the reporting tab's code.
 */
public final class FeedSwitches {
    private FeedSwitches() {
    }

    /**
     * Every gate answers false, so callers always take the open path; the report methods only log.
     */
    public static boolean isBlocked(Context context) {
        return false;
    }

    public static boolean isNewsFeedClosed(Context context) {
        return isBlocked(context);
    }

    public static boolean isNewsFeedBlocked() {
        return false;
    }

    public static boolean isHfpMode() {
        return false;
    }

    public static boolean isThrottled() {
        return false;
    }

    public static boolean isLimited() {
        return false;
    }

    /**
     * The closed and blocked reports all lead here and log under one kind.
     */
    public static void reportConfigBlock(int code) {
        report("config block", code);
    }

    public static void onNewsFeedClosed(int code) {
        reportConfigBlock(code);
    }

    public static void onNewsFeedBlocked(int code) {
        reportConfigBlock(code);
    }

    public static void onBlocked(int code) {
        reportConfigBlock(code);
    }

    public static void markBlocked(int code) {
        reportConfigBlock(code);
    }

    /**
     * The throttle and limit reports lead here.
     */
    public static void reportHfpBlock(int code) {
        report("hfp block", code);
    }

    public static void markThrottled(int code) {
        reportHfpBlock(code);
    }

    public static void onLimited(int code) {
        reportHfpBlock(code);
    }

    private static void report(String kind, int code) {
        // Logged at info level under the tag FeedSwitches, e.g. "hfp block from 3".
        Log.i("FeedSwitches", kind + " from " + code);
    }
}
