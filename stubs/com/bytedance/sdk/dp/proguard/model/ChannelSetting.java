package com.bytedance.sdk.dp.proguard.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the DP content SDK's channel settings (outside code): colours, channels, sizes, retry. */
public class ChannelSetting extends JsonSection {
    public ChannelSetting(JSONObject json) { super(json); }

    public Colors getColors() { return o("colors") == null ? null : new Colors(o("colors")); }
    public Sizes getSizes() { return o("sizes") == null ? null : new Sizes(o("sizes")); }
    public Retry getRetry() { return o("retry") == null ? null : new Retry(o("retry")); }
    public int getFeedStyle() { return i("feed_style"); }
    public int getFeedSpan() { return i("feed_span"); }

    /** The channels listed, or null when the section has none. */
    public List<Channel> getChannels() {
        JSONArray array = json.optJSONArray("channels");
        if (array == null) {
            return null;
        }
        List<Channel> channels = new ArrayList<>();
        for (int k = 0; k < array.length(); k++) {
            JSONObject item = array.optJSONObject(k);
            if (item != null) {
                channels.add(new Channel(item.optString("name"), item.optString("category")));
            }
        }
        return channels;
    }

    public static class Channel {
        public final String name;
        public final String category;

        public Channel(String name, String category) {
            this.name = name;
            this.category = category;
        }
    }

    public static class Colors extends JsonSection {
        Colors(JSONObject json) { super(json); }

        public String getAccentColor() { return s("accent"); }
        public String getAccentPressedColor() { return s("accent_pressed"); }
        public String getAccentDarkColor() { return s("accent_dark"); }
        public String getAccentLightColor() { return s("accent_light"); }
        public String getAccentTextColor() { return s("accent_text"); }
        public String getTextPrimaryColor() { return s("text_primary"); }
        public String getShadowColor() { return s("shadow"); }
        public String getWhiteColor() { return s("white"); }
        public String getAlertColor() { return s("alert"); }
        public String getTextDarkColor() { return s("text_dark"); }
        public String getTextHintColor() { return s("text_hint"); }
        public String getTextSecondaryColor() { return s("text_secondary"); }
    }

    public static class Sizes extends JsonSection {
        Sizes(JSONObject json) { super(json); }

        public int getChannelTextSize() { return i("channel_text_size"); }
        public int getChannelPaddingH() { return i("channel_padding_h"); }
        public int getChannelPaddingV() { return i("channel_padding_v"); }
        public int getTabTextSizeSmall() { return i("tab_text_size_small"); }
        public int getTabTextSizeLarge() { return i("tab_text_size_large"); }
        public int getChannelMarginV() { return i("channel_margin_v"); }
        public int getNavTextSize() { return i("nav_text_size"); }
        public int getNavIconSize() { return i("nav_icon_size"); }
        public int getNavTextSizeSmall() { return i("nav_text_size_small"); }
    }

    public static class Retry extends JsonSection {
        Retry(JSONObject json) { super(json); }

        public int getRetryCount() { return i("retry_count"); }
        public int getRetryInterval() { return i("retry_interval"); }
        public int getDownloadType() { return i("download_type"); }
    }
}
