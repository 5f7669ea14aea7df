package com.mc.cpyr.lib_common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The close button of the reward dialogs, where a countdown stands until it can be pressed. */
public class CountDownCloseView extends AppCompatTextView {
    /**
     * There is only the XML constructor, so this view can be inflated but not built in code with a
     * context alone.
     */
    public CountDownCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
