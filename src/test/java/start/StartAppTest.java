package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di.module.AppProvider;
import app.framework.core.base.common.lifecycle.delegate.AppManager;
import app.lifecycle.ActivityProviders;
import app.lifecycle.AppActivity;
import app.lifecycle.ConfigManager;
import app.viewmodel.ComponentViewModel;
import com.dn.vi.app.base.app.callback.IAppCallback;
import com.jiwandroidpiz.chuctsalloy.vdg.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Under Robolectric the App is the application: it builds the dependency graph and publishes it
 * through ConfigManager.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    /**
     * A minimal concrete AppActivity, so Robolectric can build one.
     */
    public static class Screen extends AppActivity {
    }

    @Test
    public void applicationBuildsTheGraphAndPublishesIt() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppProvider graph = ConfigManager.instance.getAppComponent();
        assertSame(app, graph.getApplication());
        assertSame(app.getComponent(), graph.getBaseApp());
        // Gson is provided once and then reused: both calls return the same instance.
        assertSame(graph.getGson(), graph.getGson());
        assertSame(graph.getAppStatus(), app.getComponent().appStatus);
        assertSame(app, ConfigManager.Companion.getInstance());
        assertSame(graph.getGson(), app.getGson());
    }

    @Test
    public void appStatusFollowsResumedActivities() {
        AppProvider graph = ConfigManager.instance.getAppComponent();
        // No activity is resumed yet. setup() resumes Screen, and pause() makes the status
        // inactive again.
        assertFalse(graph.getAppStatus().isActive());
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        assertTrue(graph.getAppStatus().isActive());
        screen.pause();
        assertFalse(graph.getAppStatus().isActive());
    }

    @Test
    public void lifecycleCallsReachTheModuleHooks() {
        final List<String> calls = new ArrayList<>();
        // AppManager forwards the Application's lifecycle calls to each registered hook.
        AppManager.Companion.getInstance().register(new IAppCallback() {
            public void attachBaseContext(Application application, Context base) { }
            public void onCreate(Application application) { }
            public int getPriority() { return 1; }
            public void onTerminate(Application application) { calls.add("terminate"); }
            public void onLowMemory(Application application) { calls.add("low"); }
            public void onTrimMemory(Application application, int level) { calls.add("trim" + level); }
        });
        Application app = RuntimeEnvironment.getApplication();
        // The level is passed through unchanged, so 20 is recorded as "trim20".
        app.onTrimMemory(20);
        app.onLowMemory();
        app.onTerminate();
        // The order must match the calls above.
        assertEquals(List.of("trim20", "low", "terminate"), calls);
    }

    @Test
    public void screenStateIsSharedAndProvidersGiveTheActivity() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        ComponentViewModel.StateRef<String> state = screen.getSharedState();
        state.setValue("kept");
        // getSharedState returns the same reference each time, so a value set once is shared.
        assertSame(state, screen.getSharedState());
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so the provider can reach its activity.
        screen.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertSame(screen, ActivityProviders.fragmentToActivityProvider(fragment).getContext());
        assertSame(screen, ActivityProviders.toActivityProvider(screen).getContext());
    }
}
