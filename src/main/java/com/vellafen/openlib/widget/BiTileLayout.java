/*
 * A horizontal LinearLayout whose orientation is set in the constructor; the two-argument
 * constructor lets XML inflate it.
 */
package com.vellafen.openlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of two tiles (a value over its label) in the summary card. */
public class BiTileLayout extends LinearLayout {
    public BiTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
