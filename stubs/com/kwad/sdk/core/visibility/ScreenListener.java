package com.kwad.sdk.core.visibility;

/**
 * Stand-in for the Kuaishou SDK's page visibility callbacks.
 */
public interface ScreenListener {
    void onPageVisible();

    void onPageInvisible();
}
