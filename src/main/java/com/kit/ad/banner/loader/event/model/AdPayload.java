package com.kit.ad.banner.loader.event.model;

/** The ad an event is about: its ad id. */
public final class AdPayload {
    private final String adId;

    /**
     * The ad id is kept as given, null included.
     */
    public AdPayload(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }
}
