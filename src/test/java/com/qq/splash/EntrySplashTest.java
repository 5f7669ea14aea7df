package com.qq.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import app.deeplink.dispatch.DeepLinkDispatchProxy;

import static org.robolectric.Shadows.shadowOf;

/** launch-21: the entry-scene page shows the scene's ad, then opens the deep link's route. */
@RunWith(RobolectricTestRunner.class)
public class EntrySplashTest {

    @Test
    public void awakenAdThenDeepLinkRoute() {
        // The route group is registered by hand so that /lottery/page resolves to a plain
        // Activity.
        ARouter.getInstance().addRouteGroup((Map<String, RouteMeta> atlas) -> atlas.put("/lottery/page",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/lottery/page", "lottery", null, -1, 0)));
        // The deep link's scheme and host map to that route. The "?id=1" query is extra to the
        // registered prefix.
        DeepLinkDispatchProxy.Companion.getInstance().register("app://lottery", "/lottery/page");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("adType", "awaken").putExtra("secondPath", "app://lottery?id=1");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("ad dialog shown", activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment#game_awaken"));
        // Five seconds of looper time lets the ad finish and the route start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        // The routed page is opened with isUnlock set to true.
        assertTrue(next.getBooleanExtra("isUnlock", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashAdWithoutRouteStaysPut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("adType", "splash");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("splash ad shown", activity.getSupportFragmentManager().findFragmentByTag("splash_ad"));
        // After six seconds the splash ad fragment is gone. With no secondPath, nothing is started
        // and the page stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash_ad"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
