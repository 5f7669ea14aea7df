package com.brilavan.ad.nat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the vendor ad SDK's animated border around a message ad: a plain view. */
public class GifBorderView extends View {
    public GifBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
