package app.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/** A solid rectangle in one colour; corners are rounded through setCornerRadius. */
public class RoundedDrawable extends GradientDrawable {
    public RoundedDrawable(Context context, int color) {
        // The fill is solid, with no stroke.
        setColor(color);
    }
}
