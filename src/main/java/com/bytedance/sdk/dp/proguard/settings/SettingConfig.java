/*
 * Holds UI, media and cache settings in memory, starting from built-in defaults, and rebuilds them
 * from a Base64-encoded JSON copy kept in a key-value store. load reads that copy, parses it into
 * SettingData and hands it to applyConfig. applyConfig copies each section that is present into
 * the fields through one private apply method per section. With save=true it also writes the raw
 * JSON and its update time back to the store on a background task. Getters return the fields, with
 * colors paired with static defaults and byte sizes derived from megabyte fields, and updateTime
 * is the version SettingPresenter compares new server data against.
 */
package com.bytedance.sdk.dp.proguard.settings;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.proguard.model.CacheLimitSetting;
import com.bytedance.sdk.dp.proguard.model.CacheSetting;
import com.bytedance.sdk.dp.proguard.model.ChannelSetting;
import com.bytedance.sdk.dp.proguard.model.CoverSetting;
import com.bytedance.sdk.dp.proguard.model.SettingData;
import com.bytedance.sdk.dp.proguard.model.TextSetting;
import com.bytedance.sdk.dp.proguard.model.VideoSetting;
import com.bytedance.sdk.dp.proguard.parser.SettingParser;
import com.bytedance.sdk.dp.proguard.storage.StorageManager;
import com.bytedance.sdk.dp.proguard.thread.Task;
import com.bytedance.sdk.dp.proguard.thread.TaskExecutor;
import com.bytedance.sdk.dp.proguard.util.JsonUtils;
import com.bytedance.sdk.dp.proguard.util.KeyValueStore;
import com.bytedance.sdk.dp.proguard.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设置信息
 */
public class SettingConfig {

    /**
     * Size and top/bottom padding for the title, subtitle, body, caption, button and hint roles;
     * applyText replaces a role's three values together, and only when that role's style object is
     * present.
     */
    private int titleTextSize = 4;
    private int titlePaddingTop = 5;
    private int titlePaddingBottom = 5;
    private int subtitleTextSize = 4;
    private int subtitlePaddingTop = 5;
    private int subtitlePaddingBottom = 5;
    private int bodyTextSize = 3;
    private int bodyPaddingTop = 3;
    private int bodyPaddingBottom = 3;
    private int captionTextSize = 4;
    private int captionPaddingTop = 5;
    private int captionPaddingBottom = 5;
    private int buttonTextSize = 1;
    private int buttonPaddingTop = 3;
    private int buttonPaddingBottom = 3;
    private int hintTextSize = 3;
    private int hintPaddingTop = 3;
    private int hintPaddingBottom = 3;


    /**
     * SettingManager turns this into a flag that is true only for 1, so the default 0 reads as
     * false.
     */
    private int cacheLimit = 0;
    /**
     * The cache sizes are scaled by 1024 * 1024 in their getters. Any value of -1 or lower selects the
     * fixed fallback there.
     */
    private int diskCacheMb = -1;
    /**
     * Each starts at 200 * 4 = 800 megabytes; applyCache overwrites these four and diskCacheMb
     * together whenever a cache section arrives.
     */
    private int imageCacheMb = 200 * 4;
    private int videoCacheMb = 200 * 4;
    private int fileCacheMb = 200 * 4;
    private int audioCacheMb = 200 * 4;

    /**
     * getMaxWidth replaces any negative value with 1440, so a delivered -1 reads as 1440 while 0
     * reads as 0.
     */
    private int maxWidth = 1440;
    /**
     * SettingManager.getSortMode is true only when this equals 2, so the default 1 reads as false.
     */
    private int sortMode = 1;
    /**
     * Each color field starts from its static default below. applyChannels overwrites every one of
     * them except blackColor whenever a colors object is present, and the getters pair each field
     * with its default in StringUtils.getOrDefault.
     */
    private String accentColor = defaultAccentColor;
    private String accentPressedColor = defaultAccentPressedColor;
    private String accentDarkColor = defaultAccentDarkColor;
    private String accentLightColor = defaultAccentLightColor;

    private String accentTextColor = defaultAccentTextColor;

    private String textPrimaryColor = defaultTextPrimaryColor;
    private String shadowColor = defaultShadowColor;

    private String whiteColor = defaultWhiteColor;

    private String alertColor = defaultAlertColor;

    private String textDarkColor = defaultTextDarkColor;

    private String textHintColor = defaultTextHintColor;

    private String textSecondaryColor = defaultTextSecondaryColor;

    private String blackColor = defaultBlackColor;


    /**
     * Static, so these are set when the class initializes, before any instance initializer above
     * reads them; the color getters also pass them as the second argument to
     * StringUtils.getOrDefault.
     */
    private static String defaultAccentColor = "#f04142";
    private static String defaultAccentPressedColor = "#f04142";
    private static String defaultAccentDarkColor = "#f04142";
    private static String defaultAccentLightColor = "#fff2f2";
    private static String defaultAccentTextColor = "#f04142";


    private static String defaultTextPrimaryColor = "#222222";
    private static String defaultShadowColor = "#0a202225";

    private static String defaultWhiteColor = "#ffffff";

    private static String defaultAlertColor = "#ec494c";

    private static String defaultTextDarkColor = "#222222";

    private static String defaultTextHintColor = "#999999";

    private static String defaultTextSecondaryColor = "#999999";

    private static String defaultBlackColor = "#000000";

    /**
     * SettingManager.getLayoutMode reads only 1 as true; the value comes from applyText or
     * setLayoutMode.
     */
    private int layoutMode = 0;

    private int refreshInterval = 60;

    /**
     * Channel, tab and nav sizes; applyChannels replaces all nine together when a sizes object is
     * present.
     */
    private int channelTextSize = 17;
    private int channelPaddingH = 12;
    private int channelPaddingV = 15;
    private int channelMarginV = 15;

    private int tabTextSizeSmall = 13;
    private int tabTextSizeLarge = 14;

    private int navTextSize = 17;
    private int navIconSize = 12;
    private int navTextSizeSmall = 12;

    /**
     * Set by applyChannels for any non-null ChannelSetting, even when its colors, channels, sizes
     * and retry parts are all null.
     */
    private int feedStyle = 1;
    private int feedSpan = 0;

    /**
     * Int flags that SettingManager reports as true only when equal to 1. applyVideo overwrites
     * these and the preload, prefetch, downloadMode, ad, report and log values below, ten in all,
     * from one VideoSetting.
     */
    private int videoAutoPlay = 1;
    private int videoLoop = 1;
    private int videoMute = 1;

    private int preload = 1;
    private int preloadCount = 1;
    private int prefetch = 1;

    private int downloadMode = 0;
    private int adEnabled = 1;
    /**
     * downloadType is written by applyChannels with the retry values, not by applyVideo.
     */
    private int downloadType = 0;

    private int reportEnabled = 0;
    private int logEnabled = 0;

    /**
     * Replaced, together with downloadType, when applyChannels gets a retry object.
     */
    private int retryCount = 4;
    private int retryInterval = 4;

    /**
     * Written by applyCache together with playerBuffer and maxBitrate.
     */
    private int imageQuality = 16;
    private int coverCount = 5;

    private int playerBuffer = 8;
    private int maxBitrate = 20;

    /**
     * Replaced together by applyCover, and only when its size object is present.
     */
    private int coverWidth = 70;
    private int coverHeight = 70;
    private int coverRadius = 50;

    /**
     * Created empty in the constructor and never reassigned; load and applyChannels clear and
     * refill this one object.
     */
    private List<ChannelSetting.Channel> channels;

    /**
     * Version of the settings in memory. load seeds it from the stored update_time, which is 0
     * when nothing was saved, and applyConfig replaces it with the applied data's time.
     * SettingPresenter applies server data only when its time is strictly greater.
     */
    private long updateTime;
    /**
     * Taken once in the constructor; load reads cfg_data and update_time from it and saveConfig
     * writes them.
     */
    private KeyValueStore store;

    public SettingConfig() {
        channels = new ArrayList<>();
        store = StorageManager.getSettingStore();
    }

    /**
     * Returns the given instance's store; the task in saveConfig reaches the store through it with
     * SettingConfig.this.
     */
    public static KeyValueStore applyDisplay(SettingConfig dpSettings) {
        return dpSettings.store;
    }

    /**
     * 加载默认频道
     */
    private void loadDefaultChannels() {
        // load() runs on every refresh: the built-in list replaces, not extends, what is there.
        channels.clear();
        // Thirty built-in entries, each pairing a label with a key string; a non-null channel list
        // from the data replaces all of them.
        channels.add(new ChannelSetting.Channel("推荐", "__all__"));
        channels.add(new ChannelSetting.Channel("视频", "video"));
        channels.add(new ChannelSetting.Channel("热点", "news_hot"));
        channels.add(new ChannelSetting.Channel("社会", "news_society"));
        channels.add(new ChannelSetting.Channel("娱乐", "news_entertainment"));
        channels.add(new ChannelSetting.Channel("科技", "news_tech"));
        channels.add(new ChannelSetting.Channel("懂车帝", "news_car"));
        channels.add(new ChannelSetting.Channel("财经", "news_finance"));
        channels.add(new ChannelSetting.Channel("军事", "news_military"));
        channels.add(new ChannelSetting.Channel("体育", "news_sports"));
        channels.add(new ChannelSetting.Channel("宠物", "news_pet"));
        channels.add(new ChannelSetting.Channel("人文", "news_culture"));
        channels.add(new ChannelSetting.Channel("国际", "news_world"));
        channels.add(new ChannelSetting.Channel("时尚", "news_fashion"));
        channels.add(new ChannelSetting.Channel("游戏", "news_game"));
        channels.add(new ChannelSetting.Channel("旅游", "news_travel"));
        channels.add(new ChannelSetting.Channel("历史", "news_history"));
        channels.add(new ChannelSetting.Channel("探索", "news_discovery"));
        channels.add(new ChannelSetting.Channel("美食", "news_food"));
        channels.add(new ChannelSetting.Channel("养生", "news_regimen"));
        channels.add(new ChannelSetting.Channel("健康", "news_health"));
        channels.add(new ChannelSetting.Channel("育儿", "news_baby"));
        channels.add(new ChannelSetting.Channel("故事", "news_story"));
        channels.add(new ChannelSetting.Channel("美文", "news_essay"));
        channels.add(new ChannelSetting.Channel("教育", "news_edu"));
        channels.add(new ChannelSetting.Channel("房产", "news_house"));
        channels.add(new ChannelSetting.Channel("职场", "news_career"));
        channels.add(new ChannelSetting.Channel("摄影", "news_photography"));
        channels.add(new ChannelSetting.Channel("动漫", "news_comic"));
        channels.add(new ChannelSetting.Channel("星座", "news_astrology"));
    }

    /**
     * applyChannels copies whatever the colors object holds into these fields, so each color
     * getter reads through StringUtils.getOrDefault with the matching static default.
     */
    public String getTextPrimaryColor() {
        return StringUtils.getOrDefault(textPrimaryColor, defaultTextPrimaryColor);
    }

    public String getShadowColor() {
        return StringUtils.getOrDefault(shadowColor, defaultShadowColor);
    }

    public String getWhiteColor() {
        return StringUtils.getOrDefault(whiteColor, defaultWhiteColor);
    }

    public String getAlertColor() {
        return StringUtils.getOrDefault(alertColor, defaultAlertColor);
    }

    public String getTextDarkColor() {
        return StringUtils.getOrDefault(textDarkColor, defaultTextDarkColor);
    }

    public String getTextHintColor() {
        return StringUtils.getOrDefault(textHintColor, defaultTextHintColor);
    }

    public String getTextSecondaryColor() {
        return StringUtils.getOrDefault(textSecondaryColor, defaultTextSecondaryColor);
    }

    /**
     * applyChannels never writes blackColor, so this field keeps its initial value.
     */
    public String getBlackColor() {
        return StringUtils.getOrDefault(blackColor, defaultBlackColor);
    }

    /**
     * Returns the live list, not a copy, so callers see later clears and refills.
     */
    public List<ChannelSetting.Channel> getChannels() {
        return channels;
    }

    public int getChannelTextSize() {
        return channelTextSize;
    }

    public int getChannelPaddingH() {
        return channelPaddingH;
    }

    public int getTabTextSizeSmall() {
        return tabTextSizeSmall;
    }

    public int getTabTextSizeLarge() {
        return tabTextSizeLarge;
    }

    public int getChannelPaddingV() {
        return channelPaddingV;
    }

    public int getChannelMarginV() {
        return channelMarginV;
    }

    public int getNavTextSize() {
        return navTextSize;
    }

    public int getNavIconSize() {
        return navIconSize;
    }

    public int getNavTextSizeSmall() {
        return navTextSizeSmall;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getFeedStyle() {
        return feedStyle;
    }

    public int getFeedSpan() {
        return feedSpan;
    }

    public int getVideoAutoPlay() {
        return videoAutoPlay;
    }

    public int getVideoLoop() {
        return videoLoop;
    }

    public int getVideoMute() {
        return videoMute;
    }

    public int getPreload() {
        return preload;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public int getPrefetch() {
        return prefetch;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public int getAdEnabled() {
        return adEnabled;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getReportEnabled() {
        return reportEnabled;
    }

    public int getLogEnabled() {
        return logEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public int getPlayerBuffer() {
        return playerBuffer;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public int getCoverRadius() {
        return coverRadius;
    }


    /**
     * A value of -1 or lower returns 500 * 1024 * 1024 = 524288000. Otherwise the result is 1024 *
     * 1024 * value, e.g. the default 800 gives 838860800. Values above 2047 exceed the int range.
     */
    public int getDiskCacheSize() {
        if(diskCacheMb <= -1){
            return 500 * 1024 * 1024;
        }else{
            return 1024 * 1024 * diskCacheMb;
        }
    }

    /**
     * Same rule as getDiskCacheSize. The default 800 gives 838860800.
     */
    public int getImageCacheSize() {
        if(imageCacheMb <= -1){
            return 500 * 1024 * 1024;
        }else{
            return 1024 * 1024 * imageCacheMb;
        }
    }

    /**
     * Same rule as getDiskCacheSize; for example 1024 gives 1073741824 and -5 gives 524288000.
     */
    public int getVideoCacheSize() {
        if(videoCacheMb <= -1){
            return 500 * 1024 * 1024;
        }else{
            return 1024 * 1024 * videoCacheMb;
        }
    }

    /**
     * Same rule; 0 is not at or below -1, so it returns 0 bytes rather than the fallback.
     */
    public int getFileCacheSize() {
        if(fileCacheMb <= -1){
            return 500 * 1024 * 1024;
        }else{
            return 1024 * 1024 * fileCacheMb;
        }
    }

    /**
     * Same rule as the other size getters; 100 gives 104857600.
     */
    public int getAudioCacheSize() {
        if(audioCacheMb <= -1){
            return 500 * 1024 * 1024;
        }else{
            return 1024 * 1024 * audioCacheMb;
        }
    }

    public int getMaxWidth() {
        return (maxWidth < 0) ? 1440 :  maxWidth;
    }

    public int getSortMode() {
        return sortMode;
    }

    /**
     * SettingPresenter reads this to decide whether server data is newer.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getTitlePaddingTop() {
        return titlePaddingTop;
    }

    public int getTitlePaddingBottom() {
        return titlePaddingBottom;
    }

    public int getSubtitleTextSize() {
        return subtitleTextSize;
    }

    public int getSubtitlePaddingTop() {
        return subtitlePaddingTop;
    }

    public int getSubtitlePaddingBottom() {
        return subtitlePaddingBottom;
    }

    public int getBodyTextSize() {
        return bodyTextSize;
    }

    public int getBodyPaddingTop() {
        return bodyPaddingTop;
    }

    public int getBodyPaddingBottom() {
        return bodyPaddingBottom;
    }

    public int getCaptionTextSize() {
        return captionTextSize;
    }

    public int getCaptionPaddingTop() {
        return captionPaddingTop;
    }

    public int getCaptionPaddingBottom() {
        return captionPaddingBottom;
    }

    public int getButtonTextSize() {
        return buttonTextSize;
    }

    public int getButtonPaddingTop() {
        return buttonPaddingTop;
    }

    public int getButtonPaddingBottom() {
        return buttonPaddingBottom;
    }

    public int getHintTextSize() {
        return hintTextSize;
    }

    public int getHintPaddingTop() {
        return hintPaddingTop;
    }

    public int getHintPaddingBottom() {
        return hintPaddingBottom;
    }

    /**
     * Same lookup as the other color getters; the defaults for accent, pressed, dark and accent
     * text are the same string.
     */
    public String getAccentColor() {
        return StringUtils.getOrDefault(accentColor, defaultAccentColor);
    }

    public String getAccentPressedColor() {
        return StringUtils.getOrDefault(accentPressedColor, defaultAccentPressedColor);
    }

    public String getAccentDarkColor() {
        return StringUtils.getOrDefault(accentDarkColor, defaultAccentDarkColor);
    }

    public String getAccentLightColor() {
        return StringUtils.getOrDefault(accentLightColor, defaultAccentLightColor);
    }

    public String getAccentTextColor() {
        return StringUtils.getOrDefault(accentTextColor, defaultAccentTextColor);
    }

    /**
     * 读取本地配置
     */
    public void load() {
        // Read first, so updateTime reflects the last save even when no usable cfg_data follows.
        updateTime = store.getLong("update_time", 0L);
        // Defaults go in before parsing, so a missing or unparsable copy, or one without a channel
        // list, leaves the built-in channels.
        loadDefaultChannels();
        String data = store.getString("cfg_data");
        // With nothing stored, every other field keeps the value it already holds.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // saveConfig stores the JSON Base64-encoded. If decoding throws, data keeps the stored
            // text and parsing is tried on it as is. new String here and getBytes() in saveConfig
            // both use the platform default charset.
            data = new String(Base64.decode(data, Base64.DEFAULT));
        } catch (Throwable throwable) {
            // ignore
        }
        // A null result ends loading with only updateTime and the channel list changed.
        JSONObject dataJson = JsonUtils.parse(data);
        if (dataJson == null) {
            return;
        }
        SettingData settings = SettingParser.parse(dataJson);
        // save is false because this data came from the store; applyConfig replaces the updateTime
        // read above with the parsed data's own time.
        applyConfig(false, null, settings);
    }

    /**
     * 重新设置配置信息
     * @param save 是否保存
     * @param originDataJson 原始文本配置信息
     * @param settings 配置信息
     */
    public void applyConfig(boolean save, JSONObject originDataJson, SettingData settings) {
        // Null settings change nothing, including updateTime.
        if (settings == null) {
            return;
        }
        // This is also the time saveConfig writes, so the stored update_time matches the version
        // held in memory.
        updateTime = settings.getUpdateTime();

        // Each apply method returns early on a null section, so absent sections keep their current
        // values. No two of these methods write the same field, so their order does not change the
        // result.
        applyText(settings.getTextSetting());
        applyCache(settings.getCacheSetting());
        applyVideo(settings.getVideoSetting());
        applyChannels(settings.getChannelSetting());
        applyCover(settings.getCoverSetting());
        applyCacheLimit(settings.getCacheLimitSetting());
        // load passes false and SettingPresenter passes true. Saving follows the field updates and
        // does nothing when originDataJson is null.
        if (save) {
            saveConfig(settings.getUpdateTime(), originDataJson);
        }
    }

    private void applyCacheLimit(CacheLimitSetting cacheLimit) {
        if (cacheLimit == null) {
            return;
        }
        this.cacheLimit = cacheLimit.getCacheLimit();
    }

    private void applyText(TextSetting text) {
        // Without a styles object the whole section is skipped, including refreshInterval,
        // layoutMode and sortMode.
        if (text == null || text.getStyles() == null) {
            return;
        }
        if (text.getStyles().getTitle() != null) {
            titleTextSize = text.getStyles().getTitle().getTextSize();
            titlePaddingTop = text.getStyles().getTitle().getPaddingTop();
            titlePaddingBottom = text.getStyles().getTitle().getPaddingBottom();
        }

        if (text.getStyles().getSubtitle() != null) {
            subtitleTextSize = text.getStyles().getSubtitle().getTextSize();
            subtitlePaddingTop = text.getStyles().getSubtitle().getPaddingTop();
            subtitlePaddingBottom = text.getStyles().getSubtitle().getPaddingBottom();
        }

        if (text.getStyles().getBody() != null) {
            bodyTextSize = text.getStyles().getBody().getTextSize();
            bodyPaddingTop = text.getStyles().getBody().getPaddingTop();
            bodyPaddingBottom = text.getStyles().getBody().getPaddingBottom();
        }

        if (text.getStyles().getCaption() != null) {
            captionTextSize = text.getStyles().getCaption().getTextSize();
            captionPaddingTop = text.getStyles().getCaption().getPaddingTop();
            captionPaddingBottom = text.getStyles().getCaption().getPaddingBottom();
        }

        if (text.getStyles().getButton() != null) {
            buttonTextSize = text.getStyles().getButton().getTextSize();
            buttonPaddingTop = text.getStyles().getButton().getPaddingTop();
            buttonPaddingBottom = text.getStyles().getButton().getPaddingBottom();
        }

        if (text.getStyles().getHint() != null) {
            hintTextSize = text.getStyles().getHint().getTextSize();
            hintPaddingTop = text.getStyles().getHint().getPaddingTop();
            hintPaddingBottom = text.getStyles().getHint().getPaddingBottom();
        }

        // These three are taken whenever styles exist, even if every individual style above is
        // null.
        refreshInterval = text.getRefreshInterval();
        layoutMode = text.getLayoutMode();
        sortMode = text.getSortMode();
    }

    private void applyChannels(ChannelSetting data) {
        if (data == null) {
            return;
        }

        if (data.getColors() != null) {
            accentColor = data.getColors().getAccentColor();
            accentPressedColor = data.getColors().getAccentPressedColor();
            accentDarkColor = data.getColors().getAccentDarkColor();
            accentLightColor = data.getColors().getAccentLightColor();
            accentTextColor = data.getColors().getAccentTextColor();

            textPrimaryColor = data.getColors().getTextPrimaryColor();
            shadowColor = data.getColors().getShadowColor();

            whiteColor = data.getColors().getWhiteColor();
            alertColor = data.getColors().getAlertColor();
            textDarkColor = data.getColors().getTextDarkColor();
            textHintColor = data.getColors().getTextHintColor();
            textSecondaryColor = data.getColors().getTextSecondaryColor();
        }

        // A non-null list replaces the channels wholesale, so an empty one leaves no channels. A
        // null list keeps the current ones, which after load are the defaults.
        if (data.getChannels() != null) {
            channels.clear();
            channels.addAll(data.getChannels());
        }

        if(data.getSizes() != null){
            channelTextSize = data.getSizes().getChannelTextSize();
            channelPaddingH = data.getSizes().getChannelPaddingH();
            channelPaddingV = data.getSizes().getChannelPaddingV();

            tabTextSizeSmall = data.getSizes().getTabTextSizeSmall();
            tabTextSizeLarge = data.getSizes().getTabTextSizeLarge();

            channelMarginV = data.getSizes().getChannelMarginV();

            navTextSize = data.getSizes().getNavTextSize();
            navIconSize = data.getSizes().getNavIconSize();
            navTextSizeSmall = data.getSizes().getNavTextSizeSmall();
        }

        // downloadType travels with the retry values in this section.
        if (data.getRetry() != null) {
            retryCount = data.getRetry().getRetryCount();
            retryInterval = data.getRetry().getRetryInterval();
            downloadType = data.getRetry().getDownloadType();
        }

        // Read outside the null checks, so every ChannelSetting resets both.
        feedStyle = data.getFeedStyle();
        feedSpan = data.getFeedSpan();
    }

    private void applyVideo(VideoSetting data) {
        if (data == null) {
            return;
        }
        // There are no per-field checks, so every VideoSetting overwrites all ten values.
        videoAutoPlay = data.getAutoPlay();
        videoLoop = data.getLoop();
        videoMute = data.getMute();

        preload = data.getPreload();
        preloadCount = data.getPreloadCount();
        prefetch = data.getPrefetch();

        downloadMode = data.getDownloadMode();
        adEnabled = data.getAdEnabled();
        reportEnabled = data.getReportEnabled();
        logEnabled = data.getLogEnabled();
    }

    private void applyCache(CacheSetting data) {
        if (data == null) {
            return;
        }
        imageQuality = data.getImageQuality();
        coverCount = data.getCoverCount();
        playerBuffer = data.getPlayerBuffer();
        maxBitrate = data.getMaxBitrate();

        // Sizes and maxWidth are stored raw; only the getters apply the fallbacks, for sizes at -1
        // and below and for maxWidth below 0.
        diskCacheMb = data.getDiskCacheSize();
        imageCacheMb = data.getImageCacheSize();
        videoCacheMb = data.getVideoCacheSize();
        fileCacheMb = data.getFileCacheSize();
        audioCacheMb = data.getAudioCacheSize();
        maxWidth = data.getMaxWidth();
    }

    private void applyCover(CoverSetting data) {
        if (data == null) {
            return;
        }

        // A CoverSetting without a size object changes nothing.
        if (data.getSize() != null) {
            coverWidth = data.getSize().getWidth();
            coverHeight = data.getSize().getHeight();
            coverRadius = data.getSize().getRadius();
        }
    }

    /**
     * The store writes run on TaskExecutor and may finish after applyConfig has returned; the
     * in-memory fields are already updated by then.
     */
    private void saveConfig(final long cfgUpdateTime, final JSONObject dataJson) {
        // Without the raw JSON nothing is persisted, not even update_time, so the next load still
        // sees the previously stored time.
        if (dataJson == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    String data = dataJson.toString();
                    // The encoding is the reverse of load: JSON text, default-charset bytes, then
                    // Base64. Any exception in either write is swallowed.
                    applyDisplay(SettingConfig.this).putString("cfg_data",
                            Base64.encodeToString(data.getBytes(), Base64.DEFAULT));
                    applyDisplay(SettingConfig.this).putLong("update_time", cfgUpdateTime);
                } catch (Throwable throwable) {
                    // ignore
                }
            }
        });

    }

    /**
     * Accepts any int; SettingManager.setLayoutMode drops negatives before calling here. The value
     * is not saved, so a later load or server update whose text section has styles overwrites it.
     */
    public void setLayoutMode(int i) {
        if (layoutMode != i) {
            layoutMode = i;
        }
    }
}
