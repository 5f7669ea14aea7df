package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$log_biz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.analytics2.LogTracker;
import app.log2.LogHelper;
import app.log2.LogManager;
import app.log3.AppLog2;

/** The logging facades: LogHelper prints through the provider at /log_biz/api. */
@RunWith(RobolectricTestRunner.class)
public class LogRouteTest {

    /**
     * Routes are registered for each test and the captured log is cleared, so only this test's
     * lines are counted.
     */
    @Before
    public void registerRoutes() {
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$log_biz());
        ShadowLog.clear();
    }

    /**
     * Logging is switched back on and the router destroyed after each test, so a disabled manager
     * or stale providers do not carry into the next one.
     */
    @After
    public void enable() {
        LogManager.companion.getInstance().setEnabled(true);
        ARouter.getInstance().destroy();
    }

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().collect(Collectors.toList());
    }

    @Test
    public void infoAndErrorReachTheLogRouteAtTheirLevels() {
        LogHelper.instance.info("pay", "started", null);
        LogHelper.errorDefault(LogHelper.instance, "pay", "failed", new IllegalStateException("x"), 0, null);

        List<ShadowLog.LogItem> items = logs("pay");
        assertEquals(2, items.size());
        assertEquals(Log.INFO, items.get(0).type);
        assertEquals("started", items.get(0).msg);
        assertEquals(Log.ERROR, items.get(1).type);
        // The message is followed by a newline and the stack trace, so only its start is compared.
        assertTrue(items.get(1).msg.startsWith("failed\njava.lang.IllegalStateException: x"));
    }

    @Test
    public void disabledManagerDropsMessages() {
        LogManager.companion.getInstance().setEnabled(false);
        LogHelper.instance.error("pay", "lost", null);
        // A disabled manager drops even errors.
        assertTrue(logs("pay").isEmpty());
    }

    @Test
    public void logTrackerLogsEachEventWithItsParameterCount() {
        LogTracker tracker = new LogTracker();
        tracker.onEvent("open");
        tracker.onEventData("pay", java.util.Map.of("a", "1", "b", "2"));
        List<ShadowLog.LogItem> items = logs("event");
        assertEquals("ev: open", items.get(0).msg);
        // Parameters are shown only by count, in brackets, not by value.
        assertEquals("ev: pay, with map [2]", items.get(1).msg);
    }

    @Test
    public void appLogPrefixesTheTagUnderApp() {
        AppLog2.INSTANCE.log("Main", "ready");
        // AppLog2 logs under the tag "App", with its own tag put before the message.
        assertEquals("Main ready", logs("App").get(0).msg);
    }
}
