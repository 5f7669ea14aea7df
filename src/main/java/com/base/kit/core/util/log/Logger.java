package com.base.kit.core.util.log;

import android.util.Log;

/** Logging to the Android log through a logger that keeps its own tag. */
public final class Logger {

    private Logger() {
    }

    public static TagLogger tag(String tag) {
        return new TagLogger(tag);
    }

    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            this.tag = tag;
        }

        public void log(String msg) {
            Log.d(tag, msg);
        }
    }
}
