/*
 * Turns the guide's show and dismiss events into calls on two optional result callbacks, each
 * receiving Boolean.TRUE. GuideFactory's first guide passes its caller's callbacks through here.
 */
package app.guide.builder;

import app.common.callback.ResultCallback;
import app.main.widget.guide.GuideOverlayBuilder;

public final class FirstGuideCallbacks implements GuideOverlayBuilder.OnVisibilityListener {
    private final ResultCallback<Boolean> onShowCallback;
    private final ResultCallback<Boolean> onDismissCallback;

    public FirstGuideCallbacks(
            ResultCallback<Boolean> onShowCallback,
            ResultCallback<Boolean> onDismissCallback
    ) {
        this.onShowCallback = onShowCallback;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public void onShow() {
        // Either callback may be null; that event is then dropped and the other still fires.
        if (onShowCallback != null) {
            onShowCallback.onResult(Boolean.TRUE);
        }
    }

    @Override
    public void onDismiss() {
        if (onDismissCallback != null) {
            onDismissCallback.onResult(Boolean.TRUE);
        }
    }
}
