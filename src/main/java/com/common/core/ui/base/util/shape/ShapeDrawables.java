package com.common.core.ui.base.util.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Plain shape drawables built in code. */
public final class ShapeDrawables {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * color is packed ARGB; radiusPx is in pixels, not dp, and rounds all four corners alike.
         */
        public Drawable roundRect(int color, int radiusPx) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(radiusPx);
            return drawable;
        }
    }
}
