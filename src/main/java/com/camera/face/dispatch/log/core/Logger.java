package com.camera.face.dispatch.log.core;

import android.util.Log;

/** The magic camera's debug log. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    /**
     * getLogger and getInstance return the same single logger.
     */
    public static Logger getLogger() { return INSTANCE; }

    public void log(String message) {
        Log.d("MagicCamera", message);
    }

    /**
     * d is log under another name.
     */
    public void d(String message) { log(message); }
}
