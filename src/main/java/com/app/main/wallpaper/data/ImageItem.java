package com.app.main.wallpaper.data;

/**
 * One wallpaper cell of the grid: its texts, its size in pixels and its image address (the
 * fallback address is used when the image address is empty).
 */
public final class ImageItem {
    private final CharSequence imageText;
    private final CharSequence userCount;
    private final CharSequence zanCount;
    private final int width;
    private final int height;
    private final String imageUrl;
    private final String fallbackUrl;

    /**
     * Nothing is checked here. Width and height may be 0, and either address may be null or empty.
     * This class only holds the two addresses and never picks between them.
     */
    public ImageItem(CharSequence imageText, CharSequence userCount, CharSequence zanCount,
                     int width, int height, String imageUrl, String fallbackUrl) {
        this.imageText = imageText;
        this.userCount = userCount;
        this.zanCount = zanCount;
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
        this.fallbackUrl = fallbackUrl;
    }

    public CharSequence getImageText() {
        return imageText;
    }

    public CharSequence getUserCount() {
        return userCount;
    }

    public CharSequence getZanCount() {
        return zanCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returned as given, even when it is empty.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }
}
