package app.ads.core.sdk.nativead.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ads.core.sdk.nativead.data.NativeAdData;

/** Builds the view of a native ad inside a parent. */
public interface NativeAdRenderer {
    /**
     * Implementations decide whether the returned view is already added to parent.
     */
    View createView(Context context, ViewGroup parent, NativeAdData data);
}
