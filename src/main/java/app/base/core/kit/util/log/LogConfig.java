package app.base.core.kit.util.log;

import android.util.Log;

/** Log gate: level 1 is debug, 3 is error, as android.util.Log sees the "app" tag. */
public final class LogConfig {
    private LogConfig() {
    }

    public static boolean isLoggable(int level) {
        // Levels below 3 check DEBUG, and 3 or above check ERROR. For example, level 2 checks
        // DEBUG.
        return Log.isLoggable(Logger.TAG, level >= 3 ? Log.ERROR : Log.DEBUG);
    }
}
