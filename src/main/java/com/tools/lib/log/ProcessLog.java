package com.tools.lib.log;

import android.util.Log;

/** Debug logging to the Android log. */
public final class ProcessLog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Logs at debug level under the caller's tag.
         */
        public final void d(String tag, String msg) {
            Log.d(tag, msg);
        }
    }
}
