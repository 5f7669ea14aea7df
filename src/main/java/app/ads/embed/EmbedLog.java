package app.ads.embed;

import app.base.core.common.log.vlog.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class EmbedLog {
    public static final EmbedLog instance = new EmbedLog();

    /**
     * Builds a new logger scoped to the "embed" tag on every call.
     */
    public final Logger.TagLogger getLogger() {
        Logger.TagLogger scoped = Logger.scoped("embed");
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(TAG)");
        return scoped;
    }
}
