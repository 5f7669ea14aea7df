package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's video settings (outside code); each flag is 1 for on. */
public class VideoSetting extends JsonSection {
    public VideoSetting(JSONObject json) { super(json); }

    public int getAutoPlay() { return i("auto_play"); }
    public int getLoop() { return i("loop"); }
    public int getMute() { return i("mute"); }
    public int getPreload() { return i("preload"); }
    public int getPreloadCount() { return i("preload_count"); }
    public int getPrefetch() { return i("prefetch"); }
    public int getDownloadMode() { return i("download_mode"); }
    public int getAdEnabled() { return i("ad_enabled"); }
    public int getReportEnabled() { return i("report_enabled"); }
    public int getLogEnabled() { return i("log_enabled"); }
}
