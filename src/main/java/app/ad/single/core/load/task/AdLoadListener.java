package app.ad.single.core.load.task;

import ad.single.container.AdStatus;
import app.ad.render.nativead.MagicFragmentMainBinding;
import app.adapi.nativead.data.item.AdItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One ad load request that SingleAdLoad runs: its slot, its render, and its end callback. */
public interface AdLoadListener {
    AdItem getAdItem();

    void setEndCallback(Function1<? super Boolean, Unit> callback);

    MagicFragmentMainBinding getRender();

    void setRender(MagicFragmentMainBinding render);

    void notifyStatus(AdStatus status, String desc);

    final class DefaultImpls {
        /** notifyStatus with desc left out (bit 1 of mask): desc is then "". */
        public static void notifyStatus$default(AdLoadListener listener, AdStatus status, String desc, int mask, Object marker) {
            listener.notifyStatus(status, (mask & 2) != 0 ? "" : desc);
        }
    }
}
