/*
 * Forwards events to MobclickAgent and attaches the shared device parameters from DeviceInfo.
 * onEvent sends the event name with those parameters. onEventData merges the caller's data over
 * them into a new map on each call. Both paths get their Context lazily from
 * UmengApplicationProvider.
 */
package app.analytics2;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.event.EventAgent;

/**
 * Umeng analytics implementation.
 * Delegates to com.umeng.analytics.MobclickAgent.
 */
public final class UmengTracker implements EventAgent {
    
    public final Lazy contextHolder = LazyKt.lazy(UmengApplicationProvider.INSTANCE);
    
    @Override
    public void onEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String e = sanitizeEvent(event);
        if (!Intrinsics.areEqual(e, event)) {
            reportUmeng(e);
        }
        reportUmeng(e);
    }
    
    public final void reportUmeng(String e) {
        Map params = DeviceInfo.instance.getParams();
        // With no shared parameters, for example after a failed build in DeviceInfo, the event is
        // sent by name alone.
        if (params == null || params.isEmpty()) {
            MobclickAgent.onEvent(getContext(), e);
        } else {
            MobclickAgent.onEvent(getContext(), e, params);
        }
    }
    
    public final String sanitizeEvent(String event) {
        if (event.length() == 0) {
            // empty events are passed through unchanged
        }
        return event;
    }
    
    @Override
    public void onEventData(String event, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "map");
        // An empty caller map falls back to onEvent, which still attaches the shared parameters.
        if (map.isEmpty()) {
            onEvent(event);
            return;
        }
        String ev = sanitizeEvent(event);
        Map<String, String> params = DeviceInfo.instance.getParams();
        Map<String, String> mergedParams;
        
        if (params == null || params.isEmpty()) {
            mergedParams = map;
        } else {
            ArrayMap<String, String> merged = new ArrayMap<>(8);
            merged.putAll(params);
            // Caller entries are added after the shared ones, so a caller key such as "model"
            // overrides the device value.
            merged.putAll(map);
            mergedParams = merged;
        }
        
        if (!Intrinsics.areEqual(ev, event)) {
            MobclickAgent.onEvent(getContext(), ev, (Map) mergedParams);
        }
        
        MobclickAgent.onEvent(getContext(), ev, (Map) mergedParams);
        SimpleArrayMap<String, String> removeWrapper = mergedParams instanceof ArrayMap
                ? (ArrayMap<String, String>) mergedParams : null;
        if (removeWrapper != null) {
            // Only the merged copy is cleared, and only after the MobclickAgent call returns. When
            // mergedParams is the caller's own map, it is left untouched.
            removeWrapper.clear();
        }
    }
    
    public final Context getContext() {
        return (Context) contextHolder.getValue();
    }
}
