// Stand-in for the Baidu Mobads SDK (not served by Maven Central): loads a page of content items
// for a channel and answers through CPUAdListener on the main thread, as the SDK does. The items
// are built from the request (see CpuContent); nothing goes over the network.
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class NativeCPUManager {
    private final Context context;
    private final String appId;
    private final CPUAdListener listener;
    CpuLpFontSize fontSize = CpuLpFontSize.EXTRA_LARGE;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) {
        this.fontSize = size;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.timeoutMillis = millis;
    }

    /** Loads page {@code page} of channel {@code channelId}; an app id is required. */
    public void loadAd(int page, int channelId, boolean refresh) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onAdError("appsid is empty", 1001);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                items.add(new CpuContent(channelId, page, i, this, listener));
            }
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdClick();

        void onAdError(String message, int statusCode);

        void onAdImpression();

        void onAdLoaded(List<IBasicCPUData> list);

        void onAdStatusChanged(String message);

        void onContentClick();

        void onContentImpression();

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
