/*
 * A process-wide singleton holding one Configurator, which in turn holds one Settings. addListener
 * passes listeners straight to SdkManager.get() and attach initializes SdkBridge. Settings reads
 * the bridge's state on each call rather than caching it.
 */
package app.platform.adapter;

import android.content.Context;

import app.sdk.bridge.SdkBridgeConfig;
import app.sdk.bridge.SdkBridge;
import app.sdk.bridge.SdkManager;

/**
 * Where the SDK adapter reaches the vendor SDK: its configurator hands status listeners to the core
 * manager and starts the bridge, and its settings say whether activity events are forwarded.
 */
public final class AdapterHost {
    public static final AdapterHost instance = new AdapterHost();

    private final Configurator configurator = new Configurator();

    public Configurator getConfigurator() {
        return configurator;
    }

    public static final class Configurator {
        private final Settings settings = new Settings();

        public void addListener(SdkManager.StatusListener listener) {
            SdkManager.get().addListener(listener);
        }

        /** Starts the bridge as the Application does, with tracking and lifecycle dispatch on (once). */
        public void attach(Context context) {
            // Both config flags are passed as true, so after attach isEnabled is true whenever the
            // bridge reports itself inited.
            SdkBridge.init(context, new SdkBridgeConfig(true, true));
        }

        public Settings getSettings() {
            return settings;
        }
    }

    public static final class Settings {
        /** Activity events are forwarded once the bridge runs with lifecycle dispatch on. */
        public boolean isEnabled() {
            return SdkBridge.isInited() && SdkBridge.config.isLifecycleEnabled();
        }
    }
}
