/*
 * A singleton obtained through AdManagerBase.getInstance that creates its TrackerSdk on the first
 * getTracker call and returns that same tracker on later calls.
 */
package ad.sdk.manager.core;

import android.content.Context;

import java.util.HashMap;

import ad.sdk.common.base.singleton.AdManagerBase;
import app.config.TrackerSdk;

public class ReporterManager extends AdManagerBase {
    public TrackerSdk provider;

    public static ReporterManager shared() {
        return (ReporterManager) getInstance(ReporterManager.class);
    }

    public ReporterManager() {
        new HashMap<>();
        provider = null;
    }

    public TrackerSdk getTracker(Context ctx) {
        if (provider == null) {
            this.provider = TrackerSdk.create(ctx);
        }
        return this.provider;
    }
}
