package com.vlog.sdk.core.log.api;

import android.util.Log;

/** Tagged log: scoped(tag) gives a logger whose lines carry that tag. */
public final class VLog {
    public static Logger scoped(String tag) {
        return new Logger(tag);
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void info(String message) {
            Log.i(tag, message);
        }

        public void error(String message) {
            Log.e(tag, message);
        }
    }
}
