package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

/**
 * Stand-in for the Kuaishou SDK's ad info helper.
 */
public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    public static long getVideoDuration(AdInfo info) {
        return info == null ? 0 : info.videoDurationMs;
    }
}
