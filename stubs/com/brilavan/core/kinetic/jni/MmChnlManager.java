package com.brilavan.core.kinetic.jni;

import app.config.XmlConfigParser;
import app.sdk.bridge.SdkManager;

/** Stand-in for the vigame core SDK's channel-config lookup (outside code): reads the cached MMChnl config. */
public final class MmChnlManager {
    public static String getValueForKey(String key) {
        XmlConfigParser config = SdkManager.get().getMmConfig();
        return config == null ? "" : config.getValue(key);
    }
}
