package com.mc.cpyr.lib_common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows the user's gold balance in the reward dialogs. */
public class MySelfGoldView extends AppCompatTextView {
    /**
     * This view is inflation-only; there is no one-argument constructor for use in code.
     */
    public MySelfGoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
