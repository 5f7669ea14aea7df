package com.kwad.sdk.core.response.model;

import com.kwad.sdk.internal.api.SceneImpl;

/**
 * Stand-in for the Kuaishou SDK's ad template: the scene it was served for and its ad info.
 */
public class AdTemplate {
    public SceneImpl mAdScene;
    public AdInfo adInfo;
}
