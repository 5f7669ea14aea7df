package app.device.process;

import android.util.Log;

/** Debug logging of the clean-result page. */
public final class ForegroundCheck {
    public static final ForegroundCheck INSTANCE = new ForegroundCheck();

    /**
     * Logs at debug level under the caller's tag.
     */
    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
