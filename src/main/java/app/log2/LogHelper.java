/*
 * Offers info and error shortcuts that tag a message with the matching android.util.Log level and
 * pass it, with an optional throwable, to the shared LogManager.
 */
package app.log2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {
    public static final LogHelper instance = new LogHelper();

    public static void errorDefault(LogHelper logHelper, String str, String str2, Throwable th, int i, Object obj) {
        // Bit 4 marks the throwable as omitted, so a mask of 4 logs without a stack trace.
        if ((i & 4) != 0) {
            th = null;
        }
        logHelper.error(str, str2, th);
    }

    public static void infoDefault(LogHelper logHelper, String str, String str2, Throwable th, int i, Object obj) {
        if ((i & 4) != 0) {
            th = null;
        }
        logHelper.info(str, str2, th);
    }

    public final void info(String tag, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The level is forwarded unchanged to the log service.
        LogManager.companion.getInstance().log(Log.INFO, tag, msg, th);
    }

    public final void error(String tag, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Log.ERROR is 6 and Log.INFO is 4, so the receiving service sees the standard Android
        // priority numbers.
        LogManager.companion.getInstance().log(Log.ERROR, tag, msg, th);
    }
}
