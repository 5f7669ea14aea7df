package com.bytedance.sdk.dp;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's IDPWidgetFactory (outside code): the widget entry points. */
public interface IDPWidgetFactory {
    interface Callback {
    }

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createGrid(DPWidgetGridParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback);

    void enterNewsDetail(DPWidgetNewsParams params, long items, String group);

    void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener);

    void pushNews(DPWidgetNewsParams params);

    void uploadLog(String tag, String event, JSONObject json);
}
