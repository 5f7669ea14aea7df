/*
 * A shared instance that sends messages to logcat at debug level under the caller's tag.
 */
package app.device.process;

import android.util.Log;

/** Debug logging of the clean-result page. */
public final class CleanResultLog {
    public static final CleanResultLog INSTANCE = new CleanResultLog();

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
