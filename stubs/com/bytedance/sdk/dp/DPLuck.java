package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;

/** Stand-in for the DP content SDK's DPLuck (outside code): the host's luck view callback. */
public final class DPLuck {
    public interface Callback {
        View getLuckView(Context context, int width);
    }
}
