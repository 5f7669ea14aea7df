package com.app.common.core.log;

import android.util.Log;

/** Debug logging to the Android log. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public final void d(String tag, String msg) {
        // Passed straight to Log.d, with no check of level or build type here.
        Log.d(tag, msg);
    }
}
