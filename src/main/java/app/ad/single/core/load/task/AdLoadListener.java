package app.ad.single.core.load.task;

import ad.single.container.AdStatus;
import app.ad.render.nativead.MagicFragmentMainBinding;
import app.adapi.nativead.data.item.AdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One ad load request that SingleAdLoad runs: its slot, its render, and its end callback. */
public interface AdLoadListener {
    AdItem getAdItem();

    /**
     * The callback receives whether the load ended with an ad, as AutoLoadListener reports it.
     */
    void setEndCallback(Function1<? super Boolean, Unit> callback);

    MagicFragmentMainBinding getRender();

    void setRender(MagicFragmentMainBinding render);

    /**
     * Receives the render's statuses; each implementation chooses which ones to act on.
     */
    void notifyStatus(AdStatus status, String desc);
}
