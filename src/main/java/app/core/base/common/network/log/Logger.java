package app.core.base.common.network.log;

import android.util.Log;

/**
 * Logging to the Android log, under a default tag or through a logger that keeps its own.
 */
public final class Logger {
    /**
     * The static info and warn methods log under the tag "app".
     */
    private static final TagLogger DEFAULT = new TagLogger("app");

    private Logger() {
    }

    public static TagLogger withTag(String tag) {
        // A new logger on every call; keep one in a field to reuse the tag.
        return new TagLogger(tag);
    }

    public static void info(String msg) {
        DEFAULT.info(msg);
    }

    public static void warn(String msg) {
        DEFAULT.warn(msg);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }

        public void warn(String msg) {
            Log.w(tag, msg);
        }

        /**
         * The stack trace of error is logged together with msg.
         */
        public void error(Throwable error, String msg) {
            Log.e(tag, msg, error);
        }
    }
}
