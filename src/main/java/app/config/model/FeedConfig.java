package app.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * The news-feed source from the online config ("msgCfg"): which feed SDK serves it (sdkType, also
 * set as the channel) and that SDK's app and ad ids. Every field may be null when absent.
 */
public final class FeedConfig {
    /**
     * The SerializedName strings are the JSON keys; renaming a field keeps what it reads, but
     * changing a string does not.
     */
    @SerializedName("sdkType")
    private String sdkType;

    /**
     * A missing "category" leaves this false.
     */
    @SerializedName("category")
    private boolean categoryEnabled;

    @SerializedName("appId")
    private String appId;

    @SerializedName("partner")
    private String partner;

    @SerializedName("secret")
    private String secret;

    @SerializedName("nativeId")
    private String nativeId;

    @SerializedName("nativeFeedId")
    private String nativeFeedId;

    @SerializedName("nativeSplashId")
    private String nativeSplashId;

    @SerializedName("videoFeedId")
    private String videoFeedId;

    @SerializedName("videoSplashId")
    private String videoSplashId;

    @SerializedName("rewardId")
    private String rewardId;

    public final String getSdkType() { return sdkType; }
    public final void setSdkType(String sdkType) { this.sdkType = sdkType; }

    /** The channel is the feed source: the same value as sdkType. */
    public final void setChannel(String channel) { this.sdkType = channel; }

    public final boolean isToutiao() {
        // The constant is compared first, so a null sdkType gives false; the match is
        // case-sensitive.
        return "toutiao".equals(sdkType);
    }

    /** Any named feed source other than Toutiao is served by its SDK's own feed. */
    public final boolean isSdkFeed() {
        // Null and empty count as no feed source. E.g. "toutiao" gives false, and any other
        // non-empty name gives true.
        return sdkType != null && !sdkType.isEmpty() && !isToutiao();
    }

    public final boolean isCategoryEnabled() { return categoryEnabled; }

    public final String getAppId() { return appId; }
    public final String getPartner() { return partner; }
    public final String getSecret() { return secret; }
    public final String getNativeId() { return nativeId; }
    public final String getNativeFeedId() { return nativeFeedId; }
    public final String getNativeSplashId() { return nativeSplashId; }
    public final String getVideoFeedId() { return videoFeedId; }
    public final String getVideoSplashId() { return videoSplashId; }
    public final String getRewardId() { return rewardId; }
}
