package com.kit.ad.banner.loader;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kit.ad.banner.loader.container.AdContainer;
import com.kit.ad.banner.loader.event.AdEvent;
import com.kit.ad.banner.loader.event.model.AdEventType;
import com.kit.ad.banner.loader.event.model.AdPayload;
import com.kit.ad.callback.ResultCallback;

import app.ads.core.sdk.nativead.data.NativeAdData;
import app.ads.core.sdk.nativead.render.NativeAdRenderer;
import app.ads.settings.DefaultAdSettings;

/**
 * Stand-in for the banner ad service (an ad network is not rebuilt): load renders a placeholder ad,
 * a solid block labelled "AD" with the default ad texts, through the caller's renderer into the
 * container, then reports SHOW_SUCCESS. A destroyed owner gets nothing.
 */
public final class AdStatusSwitchMap {
    public static final Companion Companion = new Companion();
    private static final AdStatusSwitchMap INSTANCE = new AdStatusSwitchMap();

    public static final class Companion {
        public AdStatusSwitchMap getInstance() {
            return INSTANCE;
        }
    }

    public void load(String adId, AdContainer container, LifecycleOwner owner, NativeAdRenderer renderer,
                     ResultCallback<AdEvent<AdPayload>> callback) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ViewGroup view = container.getView();
        TextView media = new TextView(view.getContext());
        media.setText("AD");
        media.setGravity(Gravity.CENTER);
        media.setTextColor(Color.WHITE);
        media.setBackgroundColor(Color.rgb(0x8F, 0xA8, 0xC8));
        DefaultAdSettings texts = new DefaultAdSettings();
        NativeAdData data = new NativeAdData(texts.getDefaultTitle(), texts.getDefaultBody(),
                texts.getDefaultButton(), null, media, "");
        view.removeAllViews();
        renderer.createView(view.getContext(), view, data);
        callback.onResult(new AdEvent<>(AdEventType.SHOW_SUCCESS, new AdPayload(adId)));
    }
}
