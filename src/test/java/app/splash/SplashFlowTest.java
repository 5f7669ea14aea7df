package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.core.wifispeed.data.prefs.WidgetPrefs;
import app.net.ConfigServer;
import app.net.api.OnlineConfig;
import app.runtime.SdkManager;
import app.splash.ui.SplashActivity;
import app.splash.ui.config.LoadConfigFragment;

import static org.robolectric.Shadows.shadowOf;

/** launch-1, launch-8 and launch-2: the startup flow as the launcher runs it. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * All three permissions are granted in one test and denied together in the other.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Started before each launch so the config step has a server to query.
        ConfigServer.start();
    }

    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // One second of looper time lets the first steps start.
        idle(1);
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertReachedMain(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("main page started", next);
        assertEquals("com.qq.v.wxh.MainActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** launch-1 with launch-2: every step runs, the splash ad shows and closes, the main page opens. */
    @Test
    public void grantedStartupRunsEveryStepToTheMainPage() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SplashActivity activity = launch();
        // The config step fetches the online config from the local server, and the app reads it.
        long end = System.currentTimeMillis() + 10_000;
        // Waits, by wall clock for at most 10 seconds, until the server has a query and the config
        // fragment is gone.
        while (ConfigServer.queries.isEmpty() || activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LoadConfigFragment)) {
            assertTrue("config fetched", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // The "cha" value sent in the query is what the app reads back as a parameter.
        assertEquals(ConfigServer.queries.get(0).get("cha"), OnlineConfig.INSTANCE.getParam("cha"));
        idle(1);
        assertNotNull("splash ad shown", activity.getSupportFragmentManager().findFragmentByTag("splash_ad"));
        // The wallpaper step has offered the live wallpaper; the main page is not started yet.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
        // Ten seconds of looper time lets the splash ad close and the main page start.
        idle(10);
        assertReachedMain(activity);
        // The widget step's hooks (the main area's) prompt for the speed widget two seconds later.
        long prompted = System.currentTimeMillis() + 10_000;
        // This loop only sleeps and never idles the main looper, so the prompt time has to be
        // written without it.
        while (WidgetPrefs.getInstance().getLastPromptTime() == 0) {
            assertTrue("widget prompted", System.currentTimeMillis() < prompted);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** launch-8: a denied permission is asked for once; the flow goes on without it. */
    @Test
    public void deniedPermissionStillReachesTheMainPage() {
        SplashActivity activity = launch();
        // With nothing granted, launching must request the permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("permissions requested", request);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(10);
        assertReachedMain(activity);
    }
}
