// Stand-in for the Vigame self-served ad API client (app.ads.core.AdCallbacks): the real one asks
// the vendor's ad server for a placement's ads. This one answers each request with one placeholder
// ad whose image, video, landing page and show/click report addresses sit under the ad host, read
// from the system property app.ads.baseUrl (tests point it at a local server). A placement's ad
// type, which the vendor's server knows, is read from app.ads.type.<placementId> (default
// "plaque"); a "plaqueVideo" or "video" ad has its video loaded before it is handed over.
package app.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdCallbacks {
    private final Context context;
    private final String placementId;

    public AdCallbacks(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /** Delivers up to count placeholder ads (one) on the main thread. */
    public void loadAds(int count, AdLoadCallback callback) {
        String base = System.getProperty("app.ads.baseUrl", "https://ads.vigame.example");
        List<NativeAd> ads = new ArrayList<>();
        if (count > 0) {
            NativeAd ad = new NativeAd(context);
            ad.setAdId(placementId);
            String type = typeOf(placementId);
            ad.setAdType(type);
            ad.setVideoUrl(base + "/video/" + placementId + ".mp4");
            ad.setUrlList(Collections.singletonList(base + "/img/" + placementId + ".png"));
            ad.setFallbackUrl(base + "/img/" + placementId + ".png");
            ad.setShowReportBase(base + "/show");
            ad.setClickReportBase(base + "/click");
            ad.setOpenUrl(base + "/landing/" + placementId);
            ad.setButtonText("打开");
            ad.setInteractionType(2);
            ads.add(ad);
            if (type.equals("plaqueVideo") || type.equals("video")) ad.loadVideo();
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.loadSuccess(ads));
    }

    /** The type of ad the server serves for the placement. */
    public static String typeOf(String placementId) {
        return System.getProperty("app.ads.type." + placementId, "plaque");
    }

    public interface AdLoadCallback {
        void loadSuccess(List<NativeAd> ads);
        void loadFailed(String msg);
    }

    public interface AdShowListener {
        void onShow();
        void onClick();
    }

    public interface VideoListener {
        void onVideoLoaded();
        void onVideoLoadFailed(String msg);
        void onVideoPlayStart();
        void onVideoPlayFinish();
        void onVideoPause();
        void onVideoPlayError(String msg);
    }

    public interface DownloadListener {
        void onDownloadStart();
        void onDownloading(int progress);
        void onDownloadFinish();
        void onInstalled(String packageName);
        void onDownloadFailed(String msg);
    }
}
