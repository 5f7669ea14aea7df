package com.brilavan.ad.common;

import ad.sdk.manager.core.AdError;

/**
 * Stand-in for the vendor (brilavan/vigame) ad SDK's per-slot render. The SDK's own shrunk member
 * names are kept, as its callers use them. Only the render callback interface is called here.
 */
public class ADRender {

    /** Render callbacks (SDK names: open error, load end, load error, loading, reward). */
    public interface oOOoo0o {
        void o00o000O(AdError adError);

        void oO0OOo0O(boolean success);

        void oOOOo0o0(AdError adError);

        void onClicked();

        void onClose();

        void onLoaded();

        void onShow();

        void oooOOOoO();

        void oooo0oo();
    }
}
