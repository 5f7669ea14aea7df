package app.util.log;

import android.util.Log;

/** Debug log of the app's screens. */
public final class Logger {
    public static void d(String message) {
        Log.d("Logger", message);
    }

    public static void error(Throwable error, String tag) {
        // String.valueOf gives "null" for an error that has no message; error itself must not be
        // null.
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
