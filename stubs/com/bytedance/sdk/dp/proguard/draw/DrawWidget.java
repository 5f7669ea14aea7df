package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/** Stand-in for the DP content SDK's DrawWidget (outside code): a content widget that keeps its parameters. */
public class DrawWidget implements IDPWidget {
    public DPWidgetDrawParams params;

    public void init(DPWidgetDrawParams params) {
        this.params = params;
    }

    public androidx.fragment.app.Fragment getFragment() {
        return com.bytedance.sdk.dp.proguard.core.WidgetFragment.of("Draw video");
    }
}
