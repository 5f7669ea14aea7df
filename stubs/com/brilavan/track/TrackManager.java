package com.brilavan.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.render.AbstractAdRender;
import app.sdk.bridge.SdkManager;

/**
 * Stand-in for the Vigame (brilavan) tracking module: each event is kept in memory (name and a copy
 * of its values) instead of being sent, and handed on to the tracking channels that are part of
 * this app (today the ReYun agent). Like the bridge's modules, a channel is started only when its
 * class is present.
 */
public final class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();
    private static final String[] CHANNELS = {"com.brilavan.track.reyun.ReYunAgent"};

    public final List<Map.Entry<String, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<>());
    public final List<AbstractAdRender> channels = new ArrayList<>();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        Context context = SdkManager.get().getContext();
        for (String name : CHANNELS) {
            try {
                AbstractAdRender channel = (AbstractAdRender) Class.forName(name).getDeclaredConstructor().newInstance();
                if (channel.init(context)) {
                    channels.add(channel);
                }
            } catch (ReflectiveOperationException e) {
                // The channel is not part of this build.
            }
        }
    }

    public void applicationAttachBaseContext(Application app, Context base) {}

    public void applicationOnCreate(Application app) {}

    public void activityOnCreate(Activity activity) {
        for (AbstractAdRender channel : channels) channel.onCreate(activity);
    }

    public void activityOnPause(Activity activity) {
        for (AbstractAdRender channel : channels) channel.onPause(activity);
    }

    public void activityOnResume(Activity activity) {
        for (AbstractAdRender channel : channels) channel.onResume(activity);
    }

    public void event(String name, HashMap<String, String> values) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name, new HashMap<>(values)));
        for (AbstractAdRender channel : channels) channel.event(SdkManager.get().getContext(), name, values);
    }
}
