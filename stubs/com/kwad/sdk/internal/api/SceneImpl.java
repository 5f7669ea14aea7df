package com.kwad.sdk.internal.api;

/**
 * Stand-in for the Kuaishou SDK's ad scene: the placement id a page was opened for.
 */
public class SceneImpl {
    private final long posId;

    public SceneImpl(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }
}
