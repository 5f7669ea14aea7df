/*
 * Listens to banner ad events and records a charge-screen statistic only when an event's type is
 * SHOW_SUCCESS; every other type is ignored.
 */
package app.ads.screen.state;

import com.kit.ad.banner.loader.event.AdEvent;
import com.kit.ad.banner.loader.event.model.AdEventType;
import com.kit.ad.banner.loader.event.model.AdPayload;
import com.kit.ad.callback.ResultCallback;
import com.power.saver.lock.stats.report.ChargeScreenStats;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports when the banner ad has been shown.
 */
public final class ShowSuccessObserver<T> implements ResultCallback<AdEvent<AdPayload>> {
    /**
     * A single shared instance is handed to the ad loader as its event callback.
     */
    public static final ShowSuccessObserver INSTANCE = new ShowSuccessObserver<>();

    @Override
    public final void onResult(AdEvent<AdPayload> item) {
        // A null event throws here, before its type is read.
        Intrinsics.checkNotNullParameter(item, "item");
        AdEventType type = item.getType();
        // The default branch does nothing, so any event type other than SHOW_SUCCESS, including
        // new ones, passes through silently.
        switch (type) {
            case SHOW_SUCCESS:
                ChargeScreenStats.onAdShown();
                break;
            default:
                break;
        }
    }
}
