package app.dispatch;

import android.util.Log;

/** Holds the feed and tab code's logger. */
public final class DeepLinkDispatcher {

    private DeepLinkDispatcher() {
    }

    /** Logging to the Android log, under a default tag or through a logger that keeps its own. */
    public static final class Logger {
        /**
         * Tag "feed"; shared by the static log and info methods and returned by get.
         */
        private static final TagLogger DEFAULT = new TagLogger("feed");

        private Logger() {
        }

        /**
         * forTag and tag behave the same: each makes a new logger for that tag.
         */
        public static TagLogger forTag(String tag) {
            return new TagLogger(tag);
        }

        public static TagLogger tag(String tag) {
            return new TagLogger(tag);
        }

        public static void log(String msg) {
            DEFAULT.log(msg);
        }

        public static void info(String msg) {
            DEFAULT.info(msg);
        }

        public static TagLogger get() {
            return DEFAULT;
        }

        public static final class TagLogger {
            private final String tag;

            TagLogger(String tag) {
                this.tag = tag;
            }

            /**
             * log and debug both write at debug level.
             */
            public void log(String msg) {
                Log.d(tag, msg);
            }

            public void info(String msg) {
                Log.i(tag, msg);
            }

            public void debug(String msg) {
                Log.d(tag, msg);
            }

            public void warn(String msg) {
                Log.w(tag, msg);
            }

            public void error(String msg) {
                Log.e(tag, msg);
            }
        }
    }
}
