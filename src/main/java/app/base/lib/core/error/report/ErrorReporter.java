package app.base.lib.core.error.report;

import android.util.Log;

/** Reports a caught error to the log under a tag. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, String tag) {
        // Logs at ERROR level with the stack trace. The message is always "error".
        Log.e(tag, "error", error);
    }
}
