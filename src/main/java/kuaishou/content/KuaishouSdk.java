/*
 * Holds process-wide SDK setup and scene creation. init runs the SDK initialization under an
 * atomic flag so that it succeeds at most once, and createScene turns a numeric position id and an
 * optional promote id into a KuaishouContentPage.
 */
package kuaishou.content;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class KuaishouSdk {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);


    public static final KuaishouContentPage createScene(long code, String promoteCode) {
        Intrinsics.checkNotNullParameter(promoteCode, "promoteCode");
        KsScene.Builder builder = new KsScene.Builder(code);

        // An empty promote code is left off the scene, so "" builds a scene with only the position
        // id.
        if (promoteCode.length() > 0) {
            builder = builder.promoteId(promoteCode);
        }

        KsScene adScene = builder.build();
        Intrinsics.checkNotNullExpressionValue(adScene, "adScene");
        return new KuaishouContentPage(adScene);
    }

    public static void init(Context context, String appId, boolean debug) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");

        // Only the caller that flips the flag from false to true initializes. Concurrent or later
        // callers return at once, even while that init is still running.
        if (initialized.compareAndSet(false, true)) {
            // The application context is used instead of the given one, which may be an activity.
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
            try {
                KsAdSDK.init(appContext, new SdkConfig.Builder()
                        .appId(appId)
                        .showNotification(true)
                        .debug(debug)
                        .build());
                KuaishouLog.instance.logger().info("ks-sdk: " + KsAdSDK.getSDKVersion());
            } catch (Exception e) {
                KuaishouLog.instance.logger().error(e, "init error");
                // Resets the flag after a failure so that a later call can try again.
                initialized.compareAndSet(true, false);
            }
        }
    }
}
