package com.app.lib.common.log;

import android.util.Log;

/** The common module's debug log. */
public final class Logger {
    /**
     * Mirrors a Kotlin companion, so callers write Logger.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();
    private static final Logger INSTANCE = new Logger();

    public void d(String message) {
        // Every message is logged under the tag "Logger".
        Log.d("Logger", message);
    }

    public static final class Companion {
        public Logger getInstance() {
            return INSTANCE;
        }
    }
}
