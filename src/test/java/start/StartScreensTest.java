package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.device.process.ProcessHelper;
import app.lifecycle.BaseDialogFragment;
import app.lifecycle.BaseFragment;
import app.lifecycle.DeviceDimensions;
import app.lifecycle.ResumePauseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Counts setupViews calls, so a view rebuilt on attach would show up as a second setup.
     */
    public static class Page extends BaseFragment {
        int setups;

        @Override
        public int getLayoutResId() {
            return 0;
        }

        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container) {
            // The content view is built in code; no layout resource is given.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void setupViews() {
            setups++;
        }
    }

    public static class Dialog extends BaseDialogFragment {
        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    public static class Hooked extends app.lifecycle.AppActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void onCreate() {
            calls.add("onCreate");
        }

        @Override
        public void onBackgrounded() {
            calls.add("backgrounded");
        }
    }

    @Test
    public void baseActivityRunsItsHooksAndEndsStreamsOnDestroy() {
        // setup takes the screen through create, start and resume.
        org.robolectric.android.controller.ActivityController<Hooked> controller =
                Robolectric.buildActivity(Hooked.class).setup();
        Hooked screen = controller.get();
        // never() emits nothing and never ends, so completion can only come from the lifecycle
        // binding.
        io.reactivex.rxjava3.observers.TestObserver<Integer> stream =
                io.reactivex.rxjava3.core.Observable.<Integer>never()
                        .compose(screen.<Integer>bindToLifecycle()).test();
        // Finishing only marks the screen; the rest of the lifecycle is driven by hand below.
        screen.finishScreen();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        stream.assertComplete();
        // initView runs before onCreate, and the pause and stop give one backgrounded call.
        assertEquals(List.of("initView", "onCreate", "backgrounded"), screen.calls);
    }

    @Test
    public void fragmentKeepsItsContentViewAndTellsItsListener() {
        StartAppTest.Screen screen = Robolectric.buildActivity(StartAppTest.Screen.class).setup().get();
        Page page = new Page();
        List<String> events = new ArrayList<>();
        // The listener is set before the fragment is added so the first resume is seen.
        page.getListenerRef().set(new ResumePauseListener() {
            public void onPaused(Object source) { events.add("paused"); }
            public void onResumed(Object source) { events.add("resumed"); }
        });
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View first = page.getContentView();
        // Detach then attach must hand back the same view with setupViews still run once.
        screen.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertSame(first, page.getView());
        assertEquals(1, page.setups);
        // Add gives a resume, detach a pause, attach another resume.
        assertEquals(List.of("resumed", "paused", "resumed"), events);
    }

    @Test
    public void dialogIsShownOnce() {
        StartAppTest.Screen screen = Robolectric.buildActivity(StartAppTest.Screen.class).setup().get();
        Dialog dialog = new Dialog();
        dialog.show(screen.getSupportFragmentManager(), "d");
        shadowOf(Looper.getMainLooper()).idle();
        // A second show under the same tag adds nothing; one fragment remains.
        dialog.show(screen.getSupportFragmentManager(), "d");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        assertNotNull(dialog.getView());
    }

    @Test
    public void deviceAndProcessHelpers() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // After one extra package is installed, the list holds only that package; the app's own
        // package is not in it.
        shadowOf(app.getPackageManager()).installPackage(other);
        List<PackageInfo> user = ProcessHelper.INSTANCE.getUserInstalledPackages();
        assertEquals(1, user.size());
        assertEquals("com.example.other", user.get(0).packageName);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels,
                DeviceDimensions.INSTANCE.getScreenWidth());
        // The padding is positive on the default display.
        assertTrue(DeviceDimensions.INSTANCE.getViewPadding() > 0);
    }
}
