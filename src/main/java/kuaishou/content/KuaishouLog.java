/*
 * Supplies a logger scoped to the "kuaishou" tag through a shared singleton for this package's
 * classes.
 */
package kuaishou.content;

import com.base.common.lib.util.log.VLog;

import kotlin.jvm.internal.Intrinsics;

public final class KuaishouLog {
    public static final KuaishouLog instance = new KuaishouLog();

    /**
     * Builds the scoped logger again on each call rather than caching it.
     */
    public final VLog.TagLogger logger() {
        VLog.TagLogger scoped = VLog.scoped("kuaishou");
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(\"kuaishou\")");
        return scoped;
    }

}
