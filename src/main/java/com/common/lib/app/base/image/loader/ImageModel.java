package com.common.lib.app.base.image.loader;

/**
 * Glide model for the icon of an installed app, named by its package; ImageLoaderGlideModule
 * registers DrawableLoaderFactory for it.
 */
public final class ImageModel {
    /**
     * Also the icon's cache key, so there is one cached icon per package; null is not handled.
     */
    private final String packageName;

    public ImageModel(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
