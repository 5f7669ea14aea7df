/*
 * Answers whether ads are enabled by delegating directly to the SDK manager's flag.
 */
package app.ui.base.util;

import app.runtime.SdkManager;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public final boolean isEnabled() {
        return SdkManager.INSTANCE.isAdEnabled();
    }
}
