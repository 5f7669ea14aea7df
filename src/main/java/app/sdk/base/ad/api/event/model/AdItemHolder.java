package app.sdk.base.ad.api.event.model;

import androidx.lifecycle.LifecycleOwner;

import app.adapi.nativead.data.item.AdItem;

/** An ad slot together with the lifecycle owner of the screen that shows it (may be null). */
public class AdItemHolder extends AdItem {
    /**
     * Kept as given and possibly null, so callers must check it before observing its lifecycle.
     */
    private final LifecycleOwner owner;

    public AdItemHolder(String name, String adName, LifecycleOwner owner) {
        super(name, adName);
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }
}
