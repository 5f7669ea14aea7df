/*
 * Immutable pair of flags fixed at construction. The constructor takes lifecycleEnabled first and
 * trackEnabled second, so callers must pass them in that order.
 */
package app.sdk.bridge;

/** What SdkBridge.init is told: whether the tracking module starts and lifecycle calls are handed on. */
public final class SdkBridgeConfig {
    private final boolean lifecycleEnabled;
    private final boolean trackEnabled;

    public SdkBridgeConfig(boolean lifecycleEnabled, boolean trackEnabled) {
        this.lifecycleEnabled = lifecycleEnabled;
        this.trackEnabled = trackEnabled;
    }

    public boolean isLifecycleEnabled() {
        return lifecycleEnabled;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }
}
