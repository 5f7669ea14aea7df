package com.app.main.tab.config;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the bottom-tab config: the tab type ("t"), its value ("v"), its sub type ("st")
 * and an optional title ("n") that replaces the tab's own.
 */
public final class TabItem {
    /**
     * Keys missing from the JSON leave the ints at 0. The class has no setters, so Gson fills the
     * fields directly.
     */
    @SerializedName("t")
    private int type;

    @SerializedName("v")
    private int value;

    @SerializedName("st")
    private int subType;

    /**
     * This is null when "n" is absent.
     */
    @SerializedName("n")
    private String title;

    public final int getType() { return type; }
    public final int getValue() { return value; }
    public final int getSubType() { return subType; }
    public final String getTitle() { return title; }
}
