package app.base.core.kit.util.log;

import android.util.Log;

public final class Logger {
    /**
     * Package-private, because LogConfig checks loggability under this same tag.
     */
    static final String TAG = "app";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
