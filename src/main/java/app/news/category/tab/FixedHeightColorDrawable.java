/*
 * Solid-color drawable whose intrinsic height is fixed at 2 whatever its color, so a layout that
 * sizes from it gets a thin strip.
 */
package app.news.category.tab;

import android.graphics.drawable.ColorDrawable;

public final class FixedHeightColorDrawable extends ColorDrawable {
    @Override
    public int getIntrinsicHeight() {
        return 2;
    }

    public FixedHeightColorDrawable(int color) {
        super(color);
    }
}
