package com.common.lib.base.util.log;

import android.util.Log;

/** Logs a message under a tag. */
public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        // Debug priority; a null message throws.
        Log.d(tag, message);
    }
}
