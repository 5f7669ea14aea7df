package app.lib.kit.base.tools.log;

import android.util.Log;

/** The card pager's debug log. */
public final class Logger {
    private Logger() {
    }

    public static void debug(String msg) {
        // Every line goes out at debug level under the tag "Logger".
        Log.d("Logger", msg);
    }
}
