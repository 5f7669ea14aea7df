package app.base.lib.support.util.log;

import android.util.Log;

/**
 * Logging to the Android log through a logger that keeps its own tag.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Each call returns a new TagLogger that keeps only the tag, so one per class is enough.
     */
    public static TagLogger tagLogger(String tag) {
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }

        public void error(String msg) {
            Log.e(tag, msg);
        }
    }
}
