package com.brilavan.ad.common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdError;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import com.brilavan.ad.nat.NativeData;

/**
 * Stand-in for the vendor (brilavan/vigame) ad SDK's per-slot render of an ad position. load() asks
 * the app's mediation core (AdSdkManager, with the placeholder network) for an ad item for the
 * position; the item's reports (status, show, click, release,
 * load error), which ADManager receives, come back as the render's callbacks. The SDK's own shrunk
 * member names are kept, as its callers use them.
 */
public class ADRender {
    private static final List<ADRender> renders = new ArrayList<>();
    private static final AtomicInteger nextId = new AtomicInteger(7000);

    private final String adId;
    private int id;
    private AdItem param;
    private oOOoo0o listener;

    private ADRender(String adId) {
        this.adId = adId;
    }

    /** A new render for the position. */
    public static synchronized ADRender oo0oOOoO(String adId) {
        ADRender render = new ADRender(adId);
        renders.add(render);
        return render;
    }

    /** Loads an ad for the position (a new item each call). */
    public void load() {
        if (listener != null) {
            listener.oooOOOoO();
        }
        id = nextId.incrementAndGet();
        try {
            String json = new JSONObject().put("id", "" + id).put("agent", "placeholder").put("type", "nat")
                    .put("openType", "nat").put("positionName", adId).put("status", "" + AdItem.STATE_REQUEST).toString();
            AdSdkManager manager = AdSdkManager.getSdkInstance();
            manager.loadAD(json);
            param = manager.getAdParam(id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets (or, with null, clears) the listener. */
    public void oO0oOO0O(oOOoo0o listener) {
        this.listener = listener;
    }

    /** The loaded native data, or null. */
    public NativeData oOOOO00() {
        return param == null ? null : AdSdkManager.getSdkInstance().getNativeData(param);
    }

    /** The ad item. */
    public AdItem oO0oOOoo() {
        return param;
    }

    /** Whether the ad is loaded and not shown yet. */
    public boolean o0oooO0() {
        return param != null && param.getStatusCode() == AdItem.STATE_READY;
    }

    /** Closes the ad. */
    public void oo0Oo0() {
        if (param != null) {
            AdSdkManager.getSdkInstance().closeAdInternal(param);
        }
    }

    /** Releases this render: its item's reports no longer reach it. */
    public void oO0OOo0O() {
        synchronized (ADRender.class) {
            renders.remove(this);
        }
    }

    /** Shows the ad under the given position name in the host. */
    public void o0oo00oo(String adName, ActivityHost host) {
        if (param != null) {
            param.setPositionName(adName);
            if (AdSdkManager.getSdkInstance().openAd(param, host)) {
                return;
            }
        }
        if (listener != null) {
            listener.o00o000O(new AdError("", "", "", "no ad to open for " + adName));
        }
    }

    /** The listener of the render whose item this is, or null. */
    static synchronized oOOoo0o listenerOf(AdItem item) {
        for (ADRender render : renders) {
            if (render.id == item.getId()) {
                return render.listener;
            }
        }
        return null;
    }

    /** Render callbacks (SDK names: open error, load end, load error, loading, reward). */
    public interface oOOoo0o {
        void o00o000O(AdError adError);

        void oO0OOo0O(boolean success);

        void oOOOo0o0(AdError adError);

        void onClicked();

        void onClose();

        void onLoaded();

        void onShow();

        void oooOOOoO();

        void oooo0oo();

        default void onLoading() {
            oooOOOoO();
        }

        default void onLoadEnd(boolean success) {
            oO0OOo0O(success);
        }

        default void onReward() {
            oooo0oo();
        }
    }
}
