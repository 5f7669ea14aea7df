package app.platform.adapter.impl.wrapper;

import app.config.TrackerSdk;
import app.sdk.api.core.config.AbstractAdRender;

/** The ad config as the AppSdk contract hands it out. */
public final class TrackerSdkWrapper implements AbstractAdRender {
    /**
     * Exposed as is; the wrapper adds no behaviour of its own.
     */
    public final TrackerSdk config;

    public TrackerSdkWrapper(TrackerSdk config) {
        this.config = config;
    }
}
