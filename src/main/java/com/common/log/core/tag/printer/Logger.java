package com.common.log.core.tag.printer;

import android.util.Log;

/**
 * Hands out loggers that print to the Android log under one tag.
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

        public void log(String msg) {
            Log.i(tag, msg);
        }
    }
}
