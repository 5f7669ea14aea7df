package com.app.main.tab.config;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bottom-tab config: the tab selected first with ads on ("aos") and with ads off ("acs"),
 * and the tab items in bar order ("data").
 */
public final class TabConfig {
    public static final Companion Companion = new Companion();

    @SerializedName("aos")
    private int adSelectIndex;

    @SerializedName("acs")
    private int defaultSelectIndex;

    @SerializedName("data")
    private List<TabItem> items;

    /**
     * A key missing from the JSON leaves its int at 0.
     */
    public final int getAdSelectIndex() { return adSelectIndex; }
    public final int getDefaultSelectIndex() { return defaultSelectIndex; }
    /**
     * This is null when "data" is missing from the JSON.
     */
    public final List<TabItem> getItems() { return items; }

    public static final class Companion {
        /** Returns null when the text is not a tab config. */
        public final TabConfig parse(String json) {
            try {
                // Gson returns null for null or empty text, and fields it cannot match stay at
                // their defaults.
                return new Gson().fromJson(json, TabConfig.class);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
