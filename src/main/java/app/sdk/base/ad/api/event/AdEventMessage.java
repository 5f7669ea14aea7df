package app.sdk.base.ad.api.event;

import app.ad.base.sdk.model.item.entity.AdEvent;

/** One ad event for a consumer: the item it concerns, the event and its description. */
public final class AdEventMessage<T> {
    /**
     * Set once and never changed; the item's type is left to the consumer.
     */
    public final T item;
    public final AdEvent event;
    public final String desc;

    public AdEventMessage(T item, AdEvent event, String desc) {
        this.item = item;
        this.event = event;
        this.desc = desc;
    }
}
