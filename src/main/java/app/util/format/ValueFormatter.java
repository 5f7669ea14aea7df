package app.util.format;

import app.ui.anim.DisplayUtilsKt;

/**
 * Turns an animated amount into the text shown for it, with two decimals (66.01).
 */
public final class ValueFormatter {
    private static final ValueFormatter INSTANCE = new ValueFormatter();

    public static ValueFormatter getInstance() {
        return INSTANCE;
    }

    public String format(float value) {
        // The 2 is the decimal count; rounding and trailing zeros follow formatFloat.
        return DisplayUtilsKt.formatFloat(value, 2);
    }
}
