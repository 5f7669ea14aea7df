package com.main.util.common;

import android.util.Log;

/** Debug logging to the Android log. */
public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    public final void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
