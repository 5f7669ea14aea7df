package app.core.util.log;

import android.util.Log;

/** Tagged log of the online config: scoped(tag) gives a logger whose lines carry that tag. */
public final class VLog {
    /**
     * Each call makes a new logger; it only holds the tag.
     */
    public static AppLogger scoped(String tag) {
        return new AppLogger(tag);
    }

    public static final class AppLogger {
        private final String tag;

        AppLogger(String tag) {
            this.tag = tag;
        }

        /**
         * onEvent logs at info, debug at debug, warn at warning, and error at error with the stack
         * trace.
         */
        public void onEvent(String message) {
            Log.i(tag, message);
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void warn(String message) {
            Log.w(tag, message);
        }

        public void error(Throwable error, String message) {
            Log.e(tag, message, error);
        }
    }
}
