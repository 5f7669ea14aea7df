/*
 * Turns fragment result events into reporting events, each sent with the params of the sense that
 * created the fragment.
 */
package app.ui.sense.gamedraw;

import app.config.model.SenseParams;
import app.runtime.EventAgentHub;
import app.text.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.ad.base.sdk.model.item.entity.AdEvent;
import app.common.callback.ResultCallback;

public final class ResultListener<T> implements ResultCallback<AdEvent> {
    public final SenseParams senseParams;

    public ResultListener(SenseParams senseParams) {
        this.senseParams = senseParams;
    }

    @Override
    public final void onResult(AdEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only show success, click and close are reported. Any other event is ignored, and a null
        // event fails the check above.
        switch (it) {
            case SHOW_SUCCESS:
                EventAgentHub.dispatch(StringDecoder.gameDrawShowKey(), senseParams.getParams());
                break;
            case CLICK:
                EventAgentHub.dispatch(StringDecoder.gameDrawClickKey(), senseParams.getParams());
                break;
            case CLOSE:
                EventAgentHub.dispatch(StringDecoder.gameDrawCloseKey(), senseParams.getParams());
                break;
        }
    }
}
