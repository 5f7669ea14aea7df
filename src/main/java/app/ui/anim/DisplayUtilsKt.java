/*
 * Helpers that turn a pixel size into dp using the system display density and print a float with a
 * set number of decimals.
 */
package app.ui.anim;

import android.content.res.Resources;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class DisplayUtilsKt {

    public static final int pxToDp(float $this$pxToDp) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Rounds to the nearest int: 300f at density 2.0 gives 150.
        return MathKt.roundToInt($this$pxToDp / system.getDisplayMetrics().density);
    }

    public static final String formatFloat(float $this$formatFloat, int precision) {
        // Precision 2 builds "%.2f", turning 3.14159f into "3.14" in the default locale.
        String str = "%." + precision + "f";
        Object[] floatV = new Object[1];
        floatV[0] = $this$formatFloat;
        String formated = String.format(str, Arrays.copyOf(floatV, 1));
        Intrinsics.checkNotNullExpressionValue(formated, "java.lang.String.format(format, *args)");
        return formated;
    }
}
