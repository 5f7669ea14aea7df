package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's settings (outside code): each section, or null when absent. */
public class SettingData extends JsonSection {
    public SettingData(JSONObject json) { super(json); }

    public long getUpdateTime() { return json.optLong("update_time"); }
    public TextSetting getTextSetting() { return o("text") == null ? null : new TextSetting(o("text")); }
    public CacheSetting getCacheSetting() { return o("cache") == null ? null : new CacheSetting(o("cache")); }
    public VideoSetting getVideoSetting() { return o("video") == null ? null : new VideoSetting(o("video")); }
    public ChannelSetting getChannelSetting() { return o("channel") == null ? null : new ChannelSetting(o("channel")); }
    public CoverSetting getCoverSetting() { return o("cover") == null ? null : new CoverSetting(o("cover")); }
    public CacheLimitSetting getCacheLimitSetting() { return o("cache_limit") == null ? null : new CacheLimitSetting(o("cache_limit")); }
}
