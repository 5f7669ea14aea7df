/*
 * Holds a URL and the IP address its host resolved to, looked up once in the constructor.
 */
package com.bytedance.sdk.dp.proguard.net;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.URL;

public final class HostResolver {

    /**
     * ip地址
     */
    private String ip;
    /**
     * url地址
     */
    private String url;

    public HostResolver(String url) {
        this.url = url;
        this.ip = resolveHost(url);
    }

    private String resolveHost(String url) {
        // The lookup runs synchronously, so the constructor waits for DNS. An empty or malformed
        // URL, or a failed lookup, leaves ip as an empty string.
        if (!TextUtils.isEmpty(url)) {
            try {
                URL realUrl = new URL(url);
                return InetAddress.getByName(realUrl.getHost()).getHostAddress();
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    public String getUrl() {
        return url;
    }

    public String getIp() {
        return ip;
    }
}
