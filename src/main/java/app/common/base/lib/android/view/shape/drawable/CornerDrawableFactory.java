package app.common.base.lib.android.view.shape.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Solid backgrounds with rounded corners. */
public final class CornerDrawableFactory {
    private CornerDrawableFactory() {
    }

    /**
     * argb is a packed colour int and radiusPx is in pixels; callers convert from dp themselves.
     */
    public static Drawable create(int argb, int radiusPx) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(argb);
        // One radius is used for all four corners.
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }
}
