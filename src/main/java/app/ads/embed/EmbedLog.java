/*
 * Shared access point for a logger scoped to the embed tag; each call asks VLog for that logger
 * again.
 */
package app.ads.embed;

import app.core.util.log.VLog;
import kotlin.jvm.internal.Intrinsics;

public final class EmbedLog {
    public static final EmbedLog instance = new EmbedLog();

    public final VLog.AppLogger getLogger() {
        VLog.AppLogger scoped = VLog.scoped("embed");
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(TAG)");
        return scoped;
    }
}
