package com.kwad.sdk.utils;

import android.content.Context;

/**
 * Stand-in for the Kuaishou SDK's screen helper.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getDimensionPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
