package com.bytedance.sdk.dp.proguard.newsdetail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;

/** Stand-in for the DP content SDK's news detail entry (outside code): the news server is not had; it keeps the last request. */
public final class NewsDetailManager {
    private static final NewsDetailManager INSTANCE = new NewsDetailManager();

    public DPWidgetNewsParams lastParams;
    public String lastGroup;

    public static NewsDetailManager getInstance() {
        return INSTANCE;
    }

    public void enterNewsDetail(DPWidgetNewsParams params, long items, String group) {
        lastParams = params;
        lastGroup = group;
    }

    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        lastParams = params;
    }
}
