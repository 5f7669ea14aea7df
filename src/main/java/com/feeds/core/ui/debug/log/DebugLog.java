package com.feeds.core.ui.debug.log;

import android.util.Log;

/**
 * Debug log lines of the feed UI, written to logcat.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
