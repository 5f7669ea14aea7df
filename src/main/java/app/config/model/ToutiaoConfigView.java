/*
 * Wraps a FeedConfig and exposes nine of its string ids, each getter returning an empty string
 * where the FeedConfig value is null, so callers never receive null. The view keeps no state of
 * its own: every call reads raw afresh.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoConfigView {
    public final FeedConfig raw;

    /**
     * Rejects a null FeedConfig at construction; the Kotlin parameter check throws.
     */
    public ToutiaoConfigView(FeedConfig raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.raw = raw;
    }

    public final String getNativeId() {
        String value = this.raw.getNativeId();
        return value == null ? "" : value;
    }

    public final String getVideoFeedId() {
        String value = this.raw.getVideoFeedId();
        return value == null ? "" : value;
    }

    public final String getSecret() {
        String value = this.raw.getSecret();
        return value == null ? "" : value;
    }

    public final String getRewardId() {
        String value = this.raw.getRewardId();
        return value == null ? "" : value;
    }

    public final String getNativeSplashId() {
        String value = this.raw.getNativeSplashId();
        return value == null ? "" : value;
    }

    public final String getNativeFeedId() {
        String value = this.raw.getNativeFeedId();
        return value == null ? "" : value;
    }

    public final String getVideoSplashId() {
        String value = this.raw.getVideoSplashId();
        return value == null ? "" : value;
    }

    public final String getPartner() {
        String value = this.raw.getPartner();
        return value == null ? "" : value;
    }

    public final String getAppId() {
        String value = this.raw.getAppId();
        return value == null ? "" : value;
    }

    /**
     * Built from the getters rather than raw, so null values print as empty; the labels are short
     * codes, e.g. nf for getNativeFeedId and vs for getVideoSplashId.
     */
    @Override
    public String toString() {
        return "Toutiao(appid:" + getAppId() + ", part:" + getPartner() + ", sec:" + getSecret() + ", nl:" + getNativeId() + ",nf:" + getNativeFeedId() + ",ns:" + getNativeSplashId() + ",vf:" + getVideoFeedId() + ",vs:" + getVideoSplashId() + ",re:" + getRewardId() + ")";
    }
}
