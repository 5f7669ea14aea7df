package com.app.ui.main.util.log;

import android.util.Log;

/** The mine page's debug log. */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        // This passes straight to Log.d and does no filtering by build.
        Log.d(tag, msg);
    }
}
