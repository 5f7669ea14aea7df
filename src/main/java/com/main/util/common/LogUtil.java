package com.main.util.common;

import com.app.common.core.log.Logger;

/** Debug logging to the Android log, through Logger. */
public final class LogUtil {
    public static final LogUtil INSTANCE = new LogUtil();

    /**
     * Tag and message go to Logger.INSTANCE unchanged; nothing is filtered here.
     */
    public final void d(String tag, String msg) { Logger.INSTANCE.d(tag, msg); }
}
