package com.tz.gg.pipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view as tall as the system status bar, so the content under it starts below the bar.
 */
public class AutoInsetView extends View {
    public AutoInsetView(Context context) {
        this(context, null);
    }

    public AutoInsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The platform's status_bar_height dimen is looked up by name because it is not in the
        // public R class.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is not found, id is 0 and the view measures 0 px tall.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Width follows the parent's spec; height ignores the spec and is always the bar height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
