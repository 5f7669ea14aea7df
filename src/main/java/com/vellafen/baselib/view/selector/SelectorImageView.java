package com.vellafen.baselib.view.selector;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image button of the title bars; its drawable's selector shows the pressed state. */
public class SelectorImageView extends AppCompatImageView {
    /**
     * Adds no behaviour; the pressed look appears only when the drawable is a state-list selector.
     */
    public SelectorImageView(Context context) {
        super(context);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
