/*
 * Static slots for the host's luck callback and listeners. getLuckView asks the callback for a
 * view of the given width, or returns null when no callback is set.
 */
package com.bytedance.sdk.dp.proguard.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.IDPLuckListener;

public class LuckCallbackHolder {

    public static DPLuck.Callback luckCallback;
    public static IDPLuckListener luckListener;
    public static IDPLuckListener secondLuckListener;
    public static IDPLuckListener thirdLuckListener;

    public static View getLuckView(Context context, int width) {
        if (luckCallback != null) {
            return luckCallback.getLuckView(context, width);
        }
        return null;
    }
}
