package com.base.common.lib.util.log;

import android.util.Log;

/**
 * The app's logger: a TagLogger per scope, and plain error lines under the tag "VLog".
 */
public final class VLog {
    public static TagLogger scoped(String tag) {
        // Each call makes a new logger.
        return new TagLogger(tag);
    }

    public static void error(String message) {
        // Static errors always use the tag "VLog", whatever the scope.
        Log.e("VLog", message);
    }

    public static void error(Throwable error, String message) {
        // Passing the throwable makes Log.e add its stack trace.
        Log.e("VLog", message, error);
    }

    /** The same logger under its other name. */
    public static final class TagLogger extends Logger {
        public TagLogger(String tag) { super(tag); }
    }

    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        /**
         * log and debug both write at debug level.
         */
        public void log(String message) {
            Log.d(tag, message);
        }

        public void info(String message) {
            Log.i(tag, message);
        }

        public void warn(String message) {
            Log.w(tag, message);
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void error(String message) {
            Log.e(tag, message);
        }

        public void error(Throwable error, String message) {
            Log.e(tag, message, error);
        }
    }
}
