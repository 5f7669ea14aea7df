/*
 * Shared, stateless listener for native ad events that logs every event and tracks only SHOW; its
 * single instance is built in the static initializer and reused by each MineViewModel.
 */
package app.mine.viewmodel;

import com.app.ad.callback.AdConsumer;
import com.app.ad.core.video.status.model.AdEvent;
import com.app.ui.main.stat.event.Tracker;
import com.app.ui.main.util.log.Logger;

public final class NativeAdConsumer<T> implements AdConsumer<AdEvent> {
    public static final NativeAdConsumer INSTANCE;

    @Override
    public final void accept(AdEvent it) {
        Logger.d("MineViewModel", "mNativeAdConsumer: it:" + it);
        switch (it) {
            case SHOW:
                Tracker.trackNativeAdShow();
                break;
            default:
                break;
        }

    }

    static {
        NativeAdConsumer instance = new NativeAdConsumer<>();
        INSTANCE = instance;
    }
}
