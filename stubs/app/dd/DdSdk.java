package app.dd;

import android.app.Application;

import app.startup.DeviceFeatureManager;

/**
 * Stand-in for the "DD" vendor SDK (outside code): init keeps what it is given; nothing goes over
 * the network.
 */
public final class DdSdk {
    private static final DdSdk INSTANCE = new DdSdk();

    private volatile DdConfig config;
    private volatile String deviceId;

    public static DdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, DdConfig config, DeviceFeatureManager features,
            String deviceId) {
        this.config = config;
        this.deviceId = deviceId;
    }

    public DdConfig getConfig() {
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
