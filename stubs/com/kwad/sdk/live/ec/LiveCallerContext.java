package com.kwad.sdk.live.ec;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.visibility.ScreenObserver;
import com.kwad.sdk.live.ec.player.LivePlayer;

/**
 * Stand-in for the Kuaishou SDK's live-page caller context: what the page hands its presenters.
 */
public class LiveCallerContext {
    public LivePlayer livePlayer;
    public AdTemplate adTemplate;
    public ScreenObserver screenObserver;
    public Object host;
}
