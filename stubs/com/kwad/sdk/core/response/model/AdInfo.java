package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the Kuaishou SDK's ad info: the video's duration in milliseconds.
 */
public class AdInfo {
    public long videoDurationMs;
}
