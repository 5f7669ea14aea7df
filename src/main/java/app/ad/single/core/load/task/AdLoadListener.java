/*
 * The contract for one load request. The caller supplies the render and an end callback, and
 * render statuses come back through notifyStatus. AutoLoadListener implements it to fill the
 * cache.
 */
package app.ad.single.core.load.task;

import ad.single.container.AdStatus;
import app.ad.render.nativead.AdRenderWrap;
import app.adapi.nativead.data.item.AdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One ad load request that SingleAdLoad runs: its slot, its render, and its end callback. */
public interface AdLoadListener {
    AdItem getAdItem();

    void setEndCallback(Function1<? super Boolean, Unit> callback);

    AdRenderWrap getRender();

    void setRender(AdRenderWrap render);

    void notifyStatus(AdStatus status, String desc);
}
