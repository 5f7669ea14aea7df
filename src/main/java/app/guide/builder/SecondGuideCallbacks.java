/*
 * Maps the guide's show and dismiss events onto two optional result callbacks, always passing
 * Boolean.TRUE. GuideFactory's second guide wires its caller's callbacks through it.
 */
package app.guide.builder;

import app.common.callback.ResultCallback;
import app.main.widget.guide.GuideOverlayBuilder;

public final class SecondGuideCallbacks implements GuideOverlayBuilder.OnVisibilityListener {
    private final ResultCallback<Boolean> onShowCallback;
    private final ResultCallback<Boolean> onDismissCallback;

    public SecondGuideCallbacks(
            ResultCallback<Boolean> onShowCallback,
            ResultCallback<Boolean> onDismissCallback
    ) {
        this.onShowCallback = onShowCallback;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public void onShow() {
        // A null callback means that event is ignored; the other one still fires.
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
