/*
 * Gates Android error, info and debug logging behind three public static flags. Each flag is on by
 * default, and any code can switch it off at run time.
 */
package app.utils;

import android.util.Log;

public final class LogUtils {
    public static boolean infoEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean debugEnabled = true;

    public static void logError(String tag, String content) {
        if (errorEnabled) {
          Log.e(tag, content);
        }
    }

    public static void logInfo(String tag, String content) {
        if (infoEnabled) {
          Log.i(tag, content);
        }
    }

    public static void logDebug(String tag, String content) {
        if (debugEnabled) {
            Log.d(tag, content);
        }
    }
}
