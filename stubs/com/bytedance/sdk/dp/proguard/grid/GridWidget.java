package com.bytedance.sdk.dp.proguard.grid;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPWidget;

/** Stand-in for the DP content SDK's GridWidget (outside code): a content widget that keeps its parameters. */
public class GridWidget implements IDPWidget {
    public DPWidgetGridParams params;

    public void init(DPWidgetGridParams params) {
        this.params = params;
    }

    public androidx.fragment.app.Fragment getFragment() {
        return com.bytedance.sdk.dp.proguard.core.WidgetFragment.of("Video grid");
    }
}
