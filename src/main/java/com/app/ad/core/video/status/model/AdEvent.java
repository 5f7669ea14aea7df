package com.app.ad.core.video.status.model;

/** What a video or native ad of the mine page reports. */
public enum AdEvent {
    /**
     * Unlike the mediation AdEvent of the same name, this one has no REWARD.
     */
    SHOW,
    CLICK,
    CLOSE,
    ERROR
}
