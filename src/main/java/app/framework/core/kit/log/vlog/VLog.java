package app.framework.core.kit.log.vlog;

import android.util.Log;

/** Tagged log: scoped(tag) gives a logger whose lines carry that tag. */
public final class VLog {
    public static TagLogger scoped(String tag) {
        // Each call makes a new TagLogger; tag goes to android.util.Log unchanged.
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            Log.d(tag, message);
        }

        public void e(String message) {
            Log.e(tag, message);
        }
    }
}
