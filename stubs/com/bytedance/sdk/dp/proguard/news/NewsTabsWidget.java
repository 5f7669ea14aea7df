package com.bytedance.sdk.dp.proguard.news;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

/** Stand-in for the DP content SDK's NewsTabsWidget (outside code): a content widget that keeps its parameters. */
public class NewsTabsWidget implements IDPWidget {
    public DPWidgetNewsParams params;

    public void init(DPWidgetNewsParams params) {
        this.params = params;
    }

    public androidx.fragment.app.Fragment getFragment() {
        return com.bytedance.sdk.dp.proguard.core.WidgetFragment.of("News tabs");
    }
}
