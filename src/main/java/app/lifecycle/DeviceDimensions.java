/*
 * Caches the application context and a few pixel sizes in static fields. Each getter computes its
 * value on first use and then keeps it. The context comes from ApplicationProvider through a Lazy,
 * and the static initializer already resolves it when the class loads.
 */
package app.lifecycle;

import android.content.Context;
import android.content.res.Resources;

import app.Dimens;
import common.util.DimensionUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazily cached device dimensions.
 */
public final class DeviceDimensions {
    /**
     * A cached value of 0 means not computed yet, so a value that is really 0 is looked up again
     * on every call.
     */
    public static int viewPadding;
    public static int screenWidth;
    public static int screenHeight;
    public static int dp24;
    public static final DeviceDimensions INSTANCE = new DeviceDimensions();
    /**
     * Declared before the static block so it is set by the time that block calls getContext.
     */
    public final static Lazy contextLazy$delegate = LazyKt.lazy(ApplicationProvider.INSTANCE);

    static {
        // The converted value is not kept.
        DimensionUtils.dpToPx(INSTANCE.getContext(), 48);
    }

    public final Context getContext() {
        Lazy delegate = contextLazy$delegate;
        return (Context)delegate.getValue();
    }

    public final int getViewPadding() {
        // Read as a pixel offset, which truncates the dimension to an int.
        if (viewPadding == 0) {
            viewPadding = getContext().getResources().getDimensionPixelOffset(Dimens.viewPadding);
        }
        return viewPadding;
    }

    public final int getScreenWidth() {
        if (screenWidth == 0) {
            Resources res = getContext().getResources();
            Intrinsics.checkExpressionValueIsNotNull(res, "deviceContext.resources");
            // The width is taken once, so a later rotation or resize does not change the returned
            // value.
            screenWidth = res.getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public final int getScreenHeight() {
        if (screenHeight == 0) {
            Resources res = getContext().getResources();
            Intrinsics.checkExpressionValueIsNotNull(res, "deviceContext.resources");
            // Like the width, the height is frozen at the first call.
            screenHeight = res.getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public final int getDp24() {
        if (dp24 == 0) {
            // Converts 24 dp using the context's density; at density 2.0 this gives 48 px.
            dp24 = DimensionUtils.dpToPx(getContext(), 24);
        }
        return dp24;
    }
}
