package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's cover settings (outside code). */
public class CoverSetting extends JsonSection {
    public CoverSetting(JSONObject json) { super(json); }

    public Size getSize() { return o("size") == null ? null : new Size(o("size")); }

    public static class Size extends JsonSection {
        Size(JSONObject json) { super(json); }

        public int getWidth() { return i("width"); }
        public int getHeight() { return i("height"); }
        public int getRadius() { return i("radius"); }
    }
}
