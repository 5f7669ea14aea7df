package com.tabs.core.bar.host.model;

/** Text style of the bottom tab titles, set before the tabs load. */
public final class TabStyle {
    public static final TabStyle INSTANCE = new TabStyle();

    /**
     * Defaults of 12 and 0 apply unless set before the tabs load.
     */
    private float textSize = 12.0f;
    private int textColorRes;

    public final float getTextSize() { return textSize; }
    public final void setTextSize(float textSize) { this.textSize = textSize; }

    /** A colour state list resource; 0 keeps the bar's own colours. */
    public final int getTextColorRes() { return textColorRes; }
    public final void setTextColorRes(int textColorRes) { this.textColorRes = textColorRes; }
}
