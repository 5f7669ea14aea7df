package com.brilavan.ad.kuaishou;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdItem;
import app.ads.agent.core.AdAgent;

import com.brilavan.ad.common.BaseAdapter;

/**
 * Stand-in for the vendor (brilavan/vigame) ad SDK's Kuaishou platform adapter (agent "kuaishou"),
 * named in assets/wbADFiles/kuaishou.xml: it starts the Kuaishou SDK through the app's AdAgent and
 * hands each item to it by type: "splash" the splash ad, "plaque" the full-screen video, "video"
 * the reward video, "msg" the feed ad. The Kuaishou app id is the manifest meta-data KUAISHOU_APP_ID
 * (empty when absent: the SDK stand-in needs none).
 */
public class KuaishouAdapter extends BaseAdapter {
    public static final String NAME = "kuaishou";
    private final AdAgent agent = new AdAgent();

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void applicationOnCreate(Application application) {
        String appId = "";
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null && meta.get("KUAISHOU_APP_ID") != null) {
                appId = String.valueOf(meta.get("KUAISHOU_APP_ID"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        AdAgent.initSdk(application, appId);
    }

    @Override
    public void loadAD(AdItem item) {
        switch (item.getType()) {
            case "splash":
                agent.loadSplashAd(item);
                break;
            case "plaque":
                agent.loadFullScreenVideoAd(item);
                break;
            case "video":
                agent.loadRewardVideoAd(item);
                break;
            case "msg":
                agent.loadFeedAd(item);
                break;
            default:
                item.onError("", "kuaishou does not serve type " + item.getType());
        }
    }

    @Override
    public void openAD(AdItem item, ActivityHost host) {
        switch (item.getType()) {
            case "splash":
                agent.showSplashAd(item);
                break;
            case "plaque":
                agent.showFullScreenVideo(item, host);
                break;
            case "video":
                agent.showRewardVideo(item, host);
                break;
            case "msg":
                agent.showFeedAd(item, host);
                break;
            default:
                item.reportError("", "kuaishou does not serve type " + item.getType());
        }
    }

    @Override
    public void closeAD(AdItem item) {
        if ("msg".equals(item.getType())) {
            agent.closeFeedAd(item);
        }
    }
}
