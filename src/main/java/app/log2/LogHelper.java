package app.log2;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {
    public static final LogHelper instance = new LogHelper();

    /**
     * Bit 4 of the mask drops the throwable; tag and msg are always passed through.
     */
    public static void errorDefault(LogHelper logHelper, String str, String str2, Throwable th, int i, Object obj) {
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
        // Level 4 is used for info; the value is forwarded unchanged to the log service.
        LogManager.companion.getInstance().log(4, tag, msg, th);
    }

    public final void error(String tag, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Level 6 is used for error.
        LogManager.companion.getInstance().log(6, tag, msg, th);
    }
}
