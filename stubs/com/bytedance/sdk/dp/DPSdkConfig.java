package com.bytedance.sdk.dp;

/**
 * Stand-in for the DP content SDK's DPSdkConfig (outside code): the values SdkInitHelper reads,
 * set through a Builder.
 */
public class DPSdkConfig {
    private boolean needInitAppLog = true;
    private boolean debug;
    private boolean preloadDraw;
    private String appId;
    private String partner;
    private String secureKey;
    private String oldPartner;
    private String oldUUID;
    private int imageCacheSize;
    private InitListener initListener;
    private IDPPrivacyController privacyController;

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public boolean isNeedInitAppLog() { return needInitAppLog; }
    public boolean isDebug() { return debug; }
    public boolean isPreloadDraw() { return preloadDraw; }
    public String getAppId() { return appId; }
    public String getPartner() { return partner; }
    public String getSecureKey() { return secureKey; }
    public String getOldPartner() { return oldPartner; }
    public String getOldUUID() { return oldUUID; }
    public int getImageCacheSize() { return imageCacheSize; }
    public InitListener getInitListener() { return initListener; }
    public IDPPrivacyController getPrivacyController() { return privacyController; }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder needInitAppLog(boolean need) { config.needInitAppLog = need; return this; }
        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder partner(String partner) { config.partner = partner; return this; }
        public Builder secureKey(String secureKey) { config.secureKey = secureKey; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public DPSdkConfig build() { return config; }
    }
}
