package com.app.ui.main.model;

/** An app offered for download in the mine menu. */
public final class ApkMenuItem {
    private final String title;
    private final String url;

    public ApkMenuItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Only for logs. A null title or url prints as "null".
        return "ApkMenuItem(title=" + title + ", url=" + url + ")";
    }
}
