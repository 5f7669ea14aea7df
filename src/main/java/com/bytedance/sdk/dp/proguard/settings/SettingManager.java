/*
 * Gives the process one shared view of the settings. A lazily created singleton owns a
 * SettingConfig and a SettingPresenter built on that same config, and forwards every read to the
 * config. Int flags become booleans here: each compares against 1 except sort mode, which compares
 * against 2. The visibility thresholds are fixed constants, not settings. refresh restores the
 * stored copy and then asks the presenter for server data, which the presenter applies into the
 * same config object.
 */
package com.bytedance.sdk.dp.proguard.settings;

import com.bytedance.sdk.dp.proguard.model.ChannelSetting;

import java.util.List;

public class SettingManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SettingManager sInstance;

    private SettingConfig config;

    private SettingPresenter presenter;

    /**
     * The presenter gets this same config instance, so server results land where these getters
     * read. Nothing is restored from storage until refresh is called.
     */
    private SettingManager() {
        config = new SettingConfig();
        presenter = new SettingPresenter(config);
    }

    public static SettingManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (SettingManager.class) {
                if (sInstance == null) {
                    sInstance = new SettingManager();
                }
            }
        }
        return sInstance;
    }

    public String getTextPrimaryColor() {
        return config.getTextPrimaryColor();
    }

    public String getShadowColor() {
        return config.getShadowColor();
    }

    public String getWhiteColor() {
        return config.getWhiteColor();
    }

    public String getAlertColor() {
        return config.getAlertColor();
    }

    public String getTextDarkColor() {
        return config.getTextDarkColor();
    }

    public String getTextHintColor() {
        return config.getTextHintColor();
    }

    public String getTextSecondaryColor() {
        return config.getTextSecondaryColor();
    }

    public String getBlackColor() {
        return config.getBlackColor();
    }

    /**
     * The config's own list, not a copy.
     */
    public List<ChannelSetting.Channel> getChannels() {
        return config.getChannels();
    }

    public int getChannelTextSize() {
        return config.getChannelTextSize();
    }

    public int getChannelPaddingH() {
        return config.getChannelPaddingH();
    }

    public int getTabTextSizeSmall() {
        return config.getTabTextSizeSmall();
    }

    public int getTabTextSizeLarge() {
        return config.getTabTextSizeLarge();
    }

    public int getChannelPaddingV() {
        return config.getChannelPaddingV();
    }

    public int getChannelMarginV() {
        return config.getChannelMarginV();
    }

    public int getNavTextSize() {
        return config.getNavTextSize();
    }

    public int getNavIconSize() {
        return config.getNavIconSize();
    }

    public int getNavTextSizeSmall() {
        return config.getNavTextSizeSmall();
    }

    public int getRefreshInterval() {
        return config.getRefreshInterval();
    }

    /**
     * True only for 1; 0, 2 or any other value reads as false.
     */
    public boolean getLayoutMode() {
        return config.getLayoutMode() == 1;
    }

    public boolean getFeedStyle() {
        return config.getFeedStyle() == 1;
    }

    public int getFeedSpan() {
        return config.getFeedSpan();
    }

    public boolean getVideoAutoPlay() {
        return config.getVideoAutoPlay() == 1;
    }

    public boolean getVideoLoop() {
        return config.getVideoLoop() == 1;
    }

    public boolean getVideoMute() {
        return config.getVideoMute() == 1;
    }

    public boolean getPreload() {
        return config.getPreload() == 1;
    }

    public boolean getPreloadCount() {
        return config.getPreloadCount() == 1;
    }

    public boolean getPrefetch() {
        return config.getPrefetch() == 1;
    }

    public boolean getDownloadMode() {
        return config.getDownloadMode() == 1;
    }

    public boolean getAdEnabled() {
        return config.getAdEnabled() == 1;
    }

    public boolean getDownloadType() {
        return config.getDownloadType() == 1;
    }

    public boolean getReportEnabled() {
        return config.getReportEnabled() == 1;
    }

    public boolean getLogEnabled() {
        return config.getLogEnabled() == 1;
    }

    public int getRetryCount() {
        return config.getRetryCount();
    }

    public int getRetryInterval() {
        return config.getRetryInterval();
    }

    public int getPlayerBuffer() {
        return config.getPlayerBuffer();
    }

    public int getCoverWidth() {
        return config.getCoverWidth();
    }

    public int getCoverHeight() {
        return config.getCoverHeight();
    }

    public int getCoverRadius() {
        return config.getCoverRadius();
    }

    public int getDiskCacheSize() {
        return config.getDiskCacheSize();
    }

    public int getImageCacheSize() {
        return config.getImageCacheSize();
    }

    public int getVideoCacheSize() {
        return config.getVideoCacheSize();
    }

    public int getFileCacheSize() {
        return config.getFileCacheSize();
    }

    public int getAudioCacheSize() {
        return config.getAudioCacheSize();
    }

    public int getMaxWidth() {
        return config.getMaxWidth();
    }

    /**
     * Unlike the other boolean getters this checks for 2, so the default sort mode of 1 reads as
     * false.
     */
    public boolean getSortMode() {
        return config.getSortMode() == 2;
    }

    /**
     * load must run first. It restores the stored copy and its update_time, so the presenter's
     * comparison skips server data that is not newer than what was saved.
     */
    public void refresh() {
        config.load();
        presenter.requestSettings();
    }

    /**
     * True only when the limit value is exactly 1; the default 0 gives false.
     */
    public boolean getCacheLimit(){
        return config.getCacheLimit() == 1;
    }

    public int getTitleTextSize() {
        return config.getTitleTextSize();
    }

    public int getTitlePaddingTop() {
        return config.getTitlePaddingTop();
    }

    public int getTitlePaddingBottom() {
        return config.getTitlePaddingBottom();
    }

    public int getSubtitleTextSize() {
        return config.getSubtitleTextSize();
    }

    public int getSubtitlePaddingTop() {
        return config.getSubtitlePaddingTop();
    }

    public int getSubtitlePaddingBottom() {
        return config.getSubtitlePaddingBottom();
    }

    public int getBodyTextSize() {
        return config.getBodyTextSize();
    }

    public int getBodyPaddingTop() {
        return config.getBodyPaddingTop();
    }

    public int getBodyPaddingBottom() {
        return config.getBodyPaddingBottom();
    }

    public int getCaptionTextSize() {
        return config.getCaptionTextSize();
    }

    public int getCaptionPaddingTop() {
        return config.getCaptionPaddingTop();
    }

    public int getCaptionPaddingBottom() {
        return config.getCaptionPaddingBottom();
    }

    public int getButtonTextSize() {
        return config.getButtonTextSize();
    }

    public int getButtonPaddingTop() {
        return config.getButtonPaddingTop();
    }

    public int getButtonPaddingBottom() {
        return config.getButtonPaddingBottom();
    }

    public int getHintTextSize() {
        return config.getHintTextSize();
    }

    public int getHintPaddingTop() {
        return config.getHintPaddingTop();
    }

    public int getHintPaddingBottom() {
        return config.getHintPaddingBottom();
    }

    public String getAccentColor() {
        return config.getAccentColor();
    }

    public String getAccentPressedColor() {
        return config.getAccentPressedColor();
    }

    public String getAccentDarkColor() {
        return config.getAccentDarkColor();
    }

    public String getAccentLightColor() {
        return config.getAccentLightColor();
    }

    public String getAccentTextColor() {
        return config.getAccentTextColor();
    }

    /**
     * The share of a view's area, in percent, that must be on screen before ActivateTracker
     * reports it: half, for the draw feed, the video feed and every other scene.
     */
    public int getDrawVisibleThreshold() {
        return 50;
    }

    public int getVideoVisibleThreshold() {
        return 50;
    }

    public int getDefaultVisibleThreshold() {
        return 50;
    }

    /**
     * Negative values are ignored here, so -1 leaves the layout mode as it is while 0 is applied.
     */
    public void setLayoutMode(int i) {
        if(i > -1){
            config.setLayoutMode(i);
        }
    }
}
