package com.bytedance.sdk.dp;

/** Stand-in for the DP content SDK's DPWidgetNewsParams (outside code): the news widget's parameters: its ad slot ids. */
public class DPWidgetNewsParams {
    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public String adNewsListCodeId;
    public String adNewsFirstCodeId;
    public String adNewsSecondCodeId;
    public String adVideoFirstCodeId;
    public String adVideoSecondCodeId;
    public String adRelatedCodeId;

    public DPWidgetNewsParams adNewsListCodeId(String id) { adNewsListCodeId = id; return this; }
    public DPWidgetNewsParams adNewsFirstCodeId(String id) { adNewsFirstCodeId = id; return this; }
    public DPWidgetNewsParams adNewsSecondCodeId(String id) { adNewsSecondCodeId = id; return this; }
    public DPWidgetNewsParams adVideoFirstCodeId(String id) { adVideoFirstCodeId = id; return this; }
    public DPWidgetNewsParams adVideoSecondCodeId(String id) { adVideoSecondCodeId = id; return this; }
    public DPWidgetNewsParams adRelatedCodeId(String id) { adRelatedCodeId = id; return this; }
}
