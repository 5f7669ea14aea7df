package app.sdk.base.ad.api.session;

import app.ad.base.sdk.model.container.IAdContainer;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;

/** An ad session: it shows its ad in the container it is given, until it is closed. */
public interface SessionContract {
    boolean attachContainer(IAdContainer adContainer, NativeAdRenderer callback);

    /**
     * Ends the session; its ad is shown only until this call.
     */
    void close();
}
