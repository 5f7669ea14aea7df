/*
 * Converts density-independent pixels to device pixels using the system display density.
 */
package app.util.density;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DensityUtil {
    public static final DensityUtil instance = new DensityUtil();

    public final int dpToPx(float f) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((f * system.getDisplayMetrics().density) + 0.5f);
    }
}
