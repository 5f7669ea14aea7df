package com.kit.ad.banner.loader.event;

import com.kit.ad.banner.loader.event.model.AdEventType;

/** A banner ad event: its type and payload. */
public final class AdEvent<T> {
    private final AdEventType type;
    private final T payload;

    /**
     * Type and payload are stored as given; either may be null, since nothing here checks them.
     */
    public AdEvent(AdEventType type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    public AdEventType getType() {
        return type;
    }

    public T getPayload() {
        return payload;
    }
}
