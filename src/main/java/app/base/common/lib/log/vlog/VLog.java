package app.base.common.lib.log.vlog;

import android.util.Log;

/** Tagged logger over android.util.Log. */
public final class VLog {
    private VLog() {
    }

    /**
     * Each call makes a new TagLogger. It holds only the tag.
     */
    public static TagLogger scoped(String tag) {
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        /**
         * log and info both write at INFO level.
         */
        public void log(String message) {
            Log.i(tag, message);
        }

        public void info(String message) {
            Log.i(tag, message);
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void verbose(String message) {
            Log.v(tag, message);
        }
    }
}
