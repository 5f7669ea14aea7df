package app.logging;

import android.util.Log;

/**
 * Tagged debug log: scoped(tag) gives a logger whose lines carry that tag.
 */
public final class VLog {
    private VLog() {
    }

    public static TagLogger scoped(String tag) {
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
