package com.brilavan.ad.placeholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import ad.nativeview.PlaqueNativeData;
import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;

import com.brilavan.ad.common.BaseAdapter;
import com.brilavan.ad.nat.NativeData;

/**
 * Stand-in for an ad network and its platform adapter (agent "placeholder"). Nothing goes over the
 * network: every load succeeds at once with a placeholder ad, a solid view with a short label.
 * Native items (type "msg", "yuans" or a "nat…" type) get native data with a title, description,
 * button text and the placeholder as media view; other items are shown by openAD in the container
 * their open type names. Clicks on the ad report onClicked, closing releases the item.
 */
public class PlaceholderAdapter extends BaseAdapter {
    public static final String NAME = "placeholder";
    private final HashMap<Integer, View> shown = new HashMap<>();

    @Override
    public String getName() {
        return NAME;
    }

    /** The placeholder ad: a solid blue view with a white label. */
    public static View placeholderView(Context context, final AdItem item) {
        TextView view = new TextView(context);
        view.setText("Ad · " + item.getType());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(30, 111, 224));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onClicked();
            }
        });
        return view;
    }

    private static boolean isNative(AdItem item) {
        String type = item.getType();
        return type.equals("msg") || type.equals("yuans") || type.contains("nat");
    }

    @Override
    public void loadAD(final AdItem item) {
        item.markLoadingData();
        if (!isNative(item)) {
            item.onLoadSuccess();
            return;
        }
        Context context = AdSdkManager.getSdkInstance().getApplication();
        PlaqueNativeData data = new PlaqueNativeData(context, item);
        data.setTitle("Placeholder ad");
        data.setDesc("A stand-in ad, nothing is loaded from the network");
        data.setButtonText("立即下载");
        data.setRenderType("SignleImg");
        data.setMediaView(placeholderView(context, item));
        data.setRegisterListener(new NativeData.RegisterListener() {
            @Override
            public void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params) {
                for (View view : clickableViews) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.onClicked();
                        }
                    });
                }
            }
        });
        item.onDataLoaded(data);
    }

    @Override
    public void openAD(AdItem item, ActivityHost host) {
        if (host.getActivity() == null) {
            item.reportError("", "no activity to show the ad in");
            return;
        }
        View view = placeholderView(host.getActivity(), item);
        shown.put(item.getId(), view);
        host.onViewEvent(view, item.getOpenType());
        item.onShown();
    }

    @Override
    public void closeAD(AdItem item) {
        View view = shown.remove(item.getId());
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        item.release();
    }
}
