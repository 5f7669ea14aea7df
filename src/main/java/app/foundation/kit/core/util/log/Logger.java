package app.foundation.kit.core.util.log;

import android.util.Log;

/**
 * Tagged debug log: forTag(tag) gives a logger whose lines carry that tag.
 */
public final class Logger {
    private Logger() {
    }

    public static TagLogger forTag(String tag) {
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, message);
        }
    }
}
