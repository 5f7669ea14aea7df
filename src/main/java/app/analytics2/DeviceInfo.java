/*
 * Collects device and client fields into one shared parameter map that the trackers attach to
 * analytics events. getParams builds the map once while holding the singleton's lock and stores it
 * in the static cachedParams. Later calls reuse that map and only refresh its "wall" entry from
 * getStatus. The status is derived from the foreground state and kept for 30 seconds in a
 * TimedCache. getProjectId replaces the default "11000" with the SDK app key on first use.
 */
package app.analytics2;

import android.os.Build;

import androidx.collection.ArrayMapKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.TypeIntrinsics;

import app.device.rom.detect.RomDetector;
import app.device.rom.detect.model.RomInfo;
import app.runtime.SdkManager;
import app.feature.common.event.state.LifecycleHub;
import app.feature.common.system.MiuiSystemInfo;
import app.lib.framework.base.util.cache.TimedCache;

/**
 * Utility class to collect device and client information for analytics.
 * Provides device brand, model, OS version, status and project ID.
 */
public final class DeviceInfo {
    
    private static final String DEFAULT_PROJECT_ID = "11000";
    /**
     * Lifetime of a cached status value: 30000 ms, so 30 seconds.
     */
    private static final long CACHE_DURATION_MS = 30000L;
    
    public static final DeviceInfo instance = new DeviceInfo();
    public static final TimedCache<String> cache = new TimedCache<>(CACHE_DURATION_MS);
    
    public static String projectId = DEFAULT_PROJECT_ID;
    public static Map<String, String> cachedParams;
    
    /**
     * Get project ID (app key).
     */
    public String getProjectId() {
        // A null, empty or still-default id is replaced by the SDK app key. Once the key differs
        // from "11000", later calls return the stored field without asking again; a key equal to
        // the default is looked up on every call.
        if (projectId == null || projectId.isEmpty() || DEFAULT_PROJECT_ID.equals(projectId)) {
            projectId = SdkManager.INSTANCE.getAppKey();
        }
        return projectId;
    }
    
    public void clearCache() {
        // Setting null forces the next getStatus to recompute from the foreground state.
        cache.set(null);
    }
    
    public String formatDuration(long milliseconds) {
        if (milliseconds <= 0) return "0";
        
        float seconds = milliseconds / 1000f;
        // Above one second one decimal is kept, otherwise two: 1500 ms gives "1.5", 250 ms gives
        // "0.25", and exactly 1000 ms gives "1.00". The default locale decides the decimal
        // separator.
        if (milliseconds > 1000) {
            return String.format("%.1f", seconds);
        } else {
            return String.format("%.2f", seconds);
        }
    }
    
    /**
     * Returns "ok" or "none"; the value is kept in the timed cache.
     */
    public String getStatus() {
        String status = cache.get();
        // An empty cached value counts as a miss. The status is "ok" while LifecycleHub reports
        // the app in the foreground, "none" otherwise.
        if (status == null || status.isEmpty()) {
            status = LifecycleHub.INSTANCE.isForeground() ? "ok" : "none";
            cache.set(status);
        }
        return status;
    }
    
    /**
     * Returns the shared event parameters, building them on first use.
     * A failed build returns an empty map without caching it.
     */
    public Map<String, String> getParams() {
        Map<String, String> current = cachedParams;
        // This path runs without the lock. Only a mutable cached map gets its "wall" entry
        // rewritten, so status changes reach events while the device fields stay fixed.
        if (current != null && !current.isEmpty()) {
            Map<String, String> params = TypeIntrinsics.isMutableMap(current) ? current : null;
            if (params != null) {
                params.put("wall", instance.getStatus());
            }
            return current;
        }
        
        Map<String, String> result;
        // There is no second check inside the lock, so two callers that both miss build the map in
        // turn and the later one overwrites cachedParams.
        synchronized (instance) {
            try {
                RomInfo rom = RomDetector.getRomInfo();
                String osName = new MiuiSystemInfo().getOsName();
                // A null OS name is sent as an empty string.
                if (osName == null) {
                    osName = "";
                }
                
                result = ArrayMapKt.arrayMapOf(
                    TuplesKt.to("brand", Build.BRAND),
                    TuplesKt.to("model", Build.MODEL),
                    TuplesKt.to("sysVer", String.valueOf(Build.VERSION.SDK_INT)),
                    TuplesKt.to("os", osName),
                    TuplesKt.to("osui", rom.getOsUi()),
                    TuplesKt.to("wall", instance.getStatus()),
                    TuplesKt.to("prjid", instance.getProjectId())
                );
                cachedParams = result;
            } catch (Exception e) {
                result = MapsKt.emptyMap();
            }
        }
        return result;
    }
}
