package com.kwad.sdk.contentalliance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Kuaishou SDK's video container: a plain FrameLayout.
 */
public class KsAdFrameLayout extends FrameLayout {
    public KsAdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
