/*
 * Starts the AppLog SDK with an app id read from the package's manifest meta-data. The Application
 * context comes lazily from ToutiaoApplicationProvider the first time getContext is called. init
 * is the only method here that touches the SDK.
 */
package app.analytics2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.event.EventAgent;
import app.dispatch.DeepLinkDispatcher.Logger;

/**
 * Toutiao analytics implementation.
 * Initializes com.bytedance.applog.AppLog; events are accepted but not reported.
 */
public final class ToutiaoTracker implements EventAgent {
    
    public final Lazy contextHolder = LazyKt.lazy(ToutiaoApplicationProvider.INSTANCE);
    
    public final void init() {
        try {
            ApplicationInfo info = getContext().getPackageManager().getApplicationInfo(
                getContext().getPackageName(),
                PackageManager.GET_META_DATA
            );
            Intrinsics.checkNotNullExpressionValue(info, "context.packageManager.g…T_META_DATA\n            )");
            // A missing or zero HEADLINE_APPID yields 0, which skips SDK setup and only logs a
            // message. If the package has no meta-data at all, the resulting exception falls to
            // the catch below.
            int appId = info.metaData.getInt("HEADLINE_APPID", 0);
            if (appId != 0) {
                // The numeric id becomes its decimal string, so 12345 becomes "12345", and
                // "default" is passed as the second argument.
                InitConfig config = new InitConfig("" + appId, "default");
                config.setUriConfig(0);
                config.setEnablePlay(true);
                AppLog.setEnableLog(true);
                AppLog.init(getContext(), config);
            } else {
                Logger.log("ToutiaoTJ init error, no appid");
            }
        } catch (Exception e) {
            // Any failure, including a package-manager lookup error, is only printed, so init
            // never throws.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
    
    @Override
    public void onEventData(String event, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "map");
    }
    
    public final Context getContext() {
        return (Context) contextHolder.getValue();
    }
}
