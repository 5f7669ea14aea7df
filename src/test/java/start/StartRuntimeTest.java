package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.deeplink.dispatch.DeepLinkDispatchProxy;
import app.device.process.WindowUtils;
import app.lifecycle.LifecycleTaskQueue;
import app.runtime.WeightedPicker;
import app.task.TaskExecutor;
import app.toast.ToastUtil;
import app.utils.ApkInstaller;
import app.utils.DeviceInfo;
import app.utils.HandlerUtils;
import app.utils.HashUtils;
import app.utils.LogUtils;
import app.utils.MainThreadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartRuntimeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deepLinksGoToTheirRouterOrToEmpty() {
        // register returns the proxy, so the instance comes back ready to dispatch.
        DeepLinkDispatchProxy proxy = DeepLinkDispatchProxy.Companion.getInstance()
                .register("news/open", "/news/fragment/main");
        List<String> routed = new ArrayList<>();
        proxy.dispatch("app://news/open?id=3", r -> { routed.add(r); return kotlin.Unit.INSTANCE; });
        // An unregistered link still gets its callback, with an empty route, instead of being
        // dropped.
        proxy.dispatch("app://video", r -> { routed.add(r); return kotlin.Unit.INSTANCE; });
        assertEquals(List.of("/news/fragment/main", ""), routed);
    }

    static final class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips the main-thread checks, so the test can move the state directly.
         */
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void taskQueueRunsQueuedTasksOnCreateAndLaterOnesWhileResumed() {
        Owner boundOwner = new Owner();
        LifecycleRegistry registry = boundOwner.registry;
        LifecycleTaskQueue queue = new LifecycleTaskQueue(boundOwner);
        List<String> ran = new ArrayList<>();
        // Before the owner reaches CREATED the task is held, not run.
        queue.enqueue(() -> ran.add("queued"));
        assertTrue(ran.isEmpty());
        // Reaching CREATED runs the held tasks.
        registry.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(List.of("queued"), ran);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        // Once the owner is resumed, an enqueued task runs at once.
        queue.enqueue(() -> ran.add("direct"));
        assertEquals(List.of("queued", "direct"), ran);
    }

    @Test
    public void weightedPickerSkipsZeroWeightsAndRefusesAnEmptyPool() {
        WeightedPicker<String> picker = new WeightedPicker<>();
        // An empty pool throws Resources.NotFoundException rather than returning null.
        try {
            picker.pick();
            throw new AssertionError("empty pool picked");
        } catch (Resources.NotFoundException expected) {
        }
        // A zero weight is kept in the pool but never drawn, so all 20 picks give "only" and the
        // total is 0 + 3 = 3.
        picker.addOption(new WeightedPicker.Option<>("never"), 0);
        picker.addOption(new WeightedPicker.Option<>("only"), 3);
        for (int i = 0; i < 20; i++) {
            assertEquals("only", picker.pickValue());
        }
        assertEquals(3, picker.totalWeight);
    }

    @Test
    public void executorAndMainThreadPosting() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The latch waits up to 5 seconds for the task on the executor.
        TaskExecutor.getInstance().execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<String> ran = new ArrayList<>();
        MainThreadUtils.runOnMainThread(() -> ran.add("main"));
        HandlerUtils.postDelayed(() -> ran.add("later"), 500);
        // idle runs only what is due now, so the 500 ms post is still waiting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);
        // Moving the clock 500 ms makes the delayed task due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(List.of("main", "later"), ran);
    }

    @Test
    public void toastShowsTheMessageInTheBlackToast() {
        // The toast is only there after the main looper has run.
        ToastUtil.INSTANCE.postToast("saved");
        shadowOf(Looper.getMainLooper()).idle();
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals("saved", view.getText().toString());
    }

    @Test
    public void digestsAndDeviceFacts() {
        // The digest comes back as 32 lowercase hex digits with no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hashString("abc"));
        assertEquals("phone", DeviceInfo.getDeviceType(app));
        assertTrue(DeviceInfo.getScreenSize(app).getWidth() > 0);
        // ANDROID_ID is written first so getAndroidId has a known value to read back.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", DeviceInfo.getAndroidId(app));
    }

    @Test
    public void logsOnlyWhatIsSwitchedOn() {
        // errorEnabled is a static switch; a message logged while it is off leaves no line under
        // the tag.
        LogUtils.errorEnabled = false;
        LogUtils.logError("start", "hidden");
        LogUtils.errorEnabled = true;
        LogUtils.logError("start", "shown");
        List<String> lines = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("start")) {
            lines.add(item.msg);
        }
        assertEquals(List.of("shown"), lines);
    }

    @Test
    public void fullScreenHidesTheSystemBars() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WindowUtils.INSTANCE.applyFullScreen(activity.getWindow());
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Each bit is masked on its own because other flags may be set too.
        assertEquals(android.view.View.SYSTEM_UI_FLAG_FULLSCREEN,
                flags & android.view.View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void apkInstallOpensThePackageInstallerThroughTheFileProvider() throws Exception {
        File apk = new File(app.getFilesDir(), "update.apk");
        // Any content will do; the asserts below only look at the started intent.
        Files.write(apk.toPath(), new byte[] {1});
        // FileProvider keeps the roots it resolved for an authority in a static cache; an earlier
        // test of this JVM resolved them under its own (now gone) data directory.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ApkInstaller.installApk(app, apk);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The installer gets a content URI, not a file path.
        assertEquals("content", intent.getData().getScheme());
        // A null file starts no activity.
        ApkInstaller.installApk(app, null);
        assertFalse(shadowOf(app).getNextStartedActivity() != null);
    }
}
