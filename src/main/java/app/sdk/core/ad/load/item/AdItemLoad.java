/*
 * Wraps one ad item as a load that the AdLoadManager singleton runs once load queues it. The base
 * class gets the same AdItem both from the constructor and from createLoadData.
 */
package app.sdk.core.ad.load.item;

import ad.manager.AdLoadManager;
import ad.single.container.AdStatus;
import app.ad.load.AbstractAdLoad;
import app.common.data.bean.AdItem;
import app.sdk.base.ad.api.event.model.AdItemHolder;
import app.sdk.base.callback.StatusListener;

/** Loads one ad item through AdLoadManager and passes each status change to its listener. */
public final class AdItemLoad extends AbstractAdLoad {
    private final AdItemHolder adItem;
    private final AdItem adData;
    private final StatusListener<AdStatus, String> listener;

    public AdItemLoad(AdItemHolder adItem, AdItem adData, StatusListener<AdStatus, String> listener) {
        super(adData);
        this.adItem = adItem;
        this.adData = adData;
        this.listener = listener;
    }

    @Override
    protected AdItem createLoadData() {
        return adData;
    }

    public void load() {
        AdLoadManager.Companion.getInstance().addLoad(this);
    }

    @Override
    public void onStatusChanged(AdStatus adStatus, String desc) {
        // The base class handles each status first, and only then does the caller's listener hear
        // it, so the listener sees each status after the base has processed it.
        super.onStatusChanged(adStatus, desc);
        listener.onStatusChanged(adStatus, desc);
    }
}
