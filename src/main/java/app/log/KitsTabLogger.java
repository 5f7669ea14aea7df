/*
 * Writes tagged log lines to one shared logger tagged "kits:tab", with the caller's tag and
 * message joined by a single space.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

import app.base.lib.support.util.log.Logger;

public final class KitsTabLogger {
    public static final KitsTabLogger instance = new KitsTabLogger();
    public static final Logger.TagLogger logger = Logger.tagLogger("kits:tab");

    /**
     * Debug messages go to the logger's info level, not a separate debug level.
     */
    public final void logDebug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.info(tag + " " + msg);
    }

    public final void logError(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        logger.error(tag + " " + msg);
    }
}
