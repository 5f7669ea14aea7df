package app.base.common.util.log.impl;

import android.util.Log;

public final class Logger {
    public static void warn(String message) {
        Log.w("Logger", message);
    }
}
