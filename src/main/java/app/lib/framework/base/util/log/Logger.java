package app.lib.framework.base.util.log;

import android.util.Log;

/**
 * Logging to the Android log, plain or through a logger that keeps a tag.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static TagLogger forTag(String tag) {
        return new TagLogger(tag);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void log(String msg) {
            Log.d(tag, msg);
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }
    }
}
