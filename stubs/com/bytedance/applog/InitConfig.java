package com.bytedance.applog;

/**
 * Stand-in for the ByteDance applog SDK's InitConfig (outside code): holds the settings it is
 * given.
 */
public class InitConfig {
    public final String aid;
    public final String channel;
    public int uriConfig;
    public boolean enablePlay;
    public boolean abEnable = true;
    public boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int config) {
        uriConfig = config;
    }

    public void setEnablePlay(boolean enable) {
        enablePlay = enable;
    }

    public void setAbEnable(boolean enable) {
        abEnable = enable;
    }

    public void setAutoStart(boolean start) {
        autoStart = start;
    }
}
