/*
 * Bridges video ad dialog events to a caller: SHOW is only tracked, while each CLOSE or ERROR
 * event runs the stored action, and other events are ignored.
 */
package app.mine.viewmodel;

import com.app.ad.callback.AdConsumer;
import com.app.ad.core.video.status.model.AdEvent;
import com.app.ui.main.stat.event.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdStatusCallback<T> implements AdConsumer<AdEvent> {
    public final Function0<Unit> action;

    public AdStatusCallback(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void accept(AdEvent adStatus) {
        switch (adStatus) {
            case SHOW:
                Tracker.trackVideoAdShow();
                break;
            // Both endings run the action, so a failed ad still lets the caller go on.
            case CLOSE:
            case ERROR:
                this.action.invoke();
                break;
            default:
                break;
        }

    }
}
