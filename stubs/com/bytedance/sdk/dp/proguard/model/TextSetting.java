package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's text settings (outside code). */
public class TextSetting extends JsonSection {
    public TextSetting(JSONObject json) { super(json); }

    public Styles getStyles() { return o("styles") == null ? null : new Styles(o("styles")); }
    public int getRefreshInterval() { return i("refresh_interval"); }
    public int getLayoutMode() { return i("layout_mode"); }
    public int getSortMode() { return i("sort_mode"); }

    public static class Styles extends JsonSection {
        Styles(JSONObject json) { super(json); }

        private Style style(String key) { return o(key) == null ? null : new Style(o(key)); }

        public Style getTitle() { return style("title"); }
        public Style getSubtitle() { return style("subtitle"); }
        public Style getBody() { return style("body"); }
        public Style getCaption() { return style("caption"); }
        public Style getButton() { return style("button"); }
        public Style getHint() { return style("hint"); }
    }

    public static class Style extends JsonSection {
        Style(JSONObject json) { super(json); }

        public int getTextSize() { return i("text_size"); }
        public int getPaddingTop() { return i("padding_top"); }
        public int getPaddingBottom() { return i("padding_bottom"); }
    }
}
