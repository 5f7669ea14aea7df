package com.common.lib.app.base.image.loader;

/**
 * Glide model for an image at a URL; ImageLoaderGlideModule registers UrlLoaderFactory for it.
 */
public final class UrlModel {
    /**
     * A null url is not handled by UrlLoaderFactory.
     */
    private final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
