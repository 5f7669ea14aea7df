package app.log;

import android.util.Log;

/**
 * Logging to the Android log through a logger that keeps its own tag.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * scoped and withTag do the same thing. Each call makes a new logger.
     */
    public static TagLogger scoped(String tag) {
        return new TagLogger(tag);
    }

    public static TagLogger withTag(String tag) {
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        /**
         * Writes at verbose, the lowest level.
         */
        public void log(String msg) {
            Log.v(tag, msg);
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }
    }
}
