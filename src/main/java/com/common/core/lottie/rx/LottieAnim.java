package com.common.core.lottie.rx;

/** A Lottie animation in the app's assets: its JSON file and its images folder. */
public final class LottieAnim {
    /**
     * Asset paths; a null or empty fileName means there is no animation to load.
     */
    public final String fileName;
    public final String imageFolder;

    public LottieAnim(String fileName, String imageFolder) {
        this.fileName = fileName;
        this.imageFolder = imageFolder;
    }
}
