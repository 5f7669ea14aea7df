/*
 * Robolectric tests check that EventAgentHub passes events to its agents and to the core task of
 * SdkManager, and that DDInitializer reports B_alive_first_start only when the stored boot time is
 * zero. Recorder keeps every event it receives as a string, and await polls a condition until it
 * holds or five seconds pass. Each test first removes Recorder agents that earlier tests left in
 * the hub's static agents list, because that list outlives a single test.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cache.kv.KvLiteDb;
import app.dd.DdSdk;
import app.runtime.EventAgentHub;
import app.runtime.SdkManager;
import app.sdk.core.event.EventAgent;
import app.startup.LaunchFlag;
import com.qq.h.boot.DDInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartEventsTest {
    static class Recorder implements EventAgent {
        /**
         * Synchronized because in the second test, events arrive from initialization off the main
         * thread while the test thread polls the list.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onEvent(String event) {
            events.add(event);
        }

        @Override
        public void onEventData(String event, Map<String, String> data) {
            // Appends the map's toString, so tab_click with tab=home is recorded as
            // tab_click{tab=home}.
            events.add(event + data);
        }
    }

    /**
     * Checks every 20 ms and throws AssertionError after 5000 ms; an exception thrown by check
     * ends the wait at once.
     */
    private static void await(Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!check.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    @Test
    public void hubFansEventsOutToEachAgentClassOnceAndToTheCoreTask() {
        Recorder recorder = new Recorder();
        EventAgentHub.agents.removeIf(a -> a instanceof Recorder);
        EventAgentHub.instance.addAgent(recorder);
        // A second Recorder of the same class; the assertion below expects the first one to still
        // get each event exactly once.
        EventAgentHub.instance.addAgent(new Recorder());
        EventAgentHub.dispatch("tab_click", Collections.singletonMap("tab", "home"));
        EventAgentHub.instance.onEvent("ad_show");

        assertEquals(List.of("tab_click{tab=home}", "ad_show"), recorder.events);
        List<String> core = SdkManager.INSTANCE.getCoreTask().getEvents();
        assertTrue(core.contains("tab_click{tab=home}"));
        assertTrue(core.contains("ad_show"));
    }

    @Test
    public void ddHookInitsTheSdkAndReportsOnlyTheFirstStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The App's hooks ran the DD init off the main thread and stored the boot time.
        // Each test's App runs it again: wait for this one's.
        await(() -> LaunchFlag.instance.isInitialized() && DdSdk.getInstance().getConfig() != null
                && DdSdk.getInstance().getConfig().contextProvider.getContext() == app);
        assertEquals(SdkManager.INSTANCE.getDeviceId(), DdSdk.getInstance().getDeviceId());
        String key = new DDInitializer().getBootTimeKey();
        await(() -> KvLiteDb.instance().getLong(key, 0L).blockingGet() > 0L);

        Recorder recorder = new Recorder();
        EventAgentHub.agents.removeIf(a -> a instanceof Recorder);
        EventAgentHub.instance.addAgent(recorder);
        // The boot time is already stored, so this start must report nothing; the 200 ms sleep
        // only gives background work time to run before the check.
        new DDInitializer().onCreate(app);
        Thread.sleep(200);
        assertTrue(recorder.events.isEmpty());

        // A zero boot time makes the next onCreate count as a first start, which reports the event
        // and stores a new boot time.
        KvLiteDb.instance().putLong(key, 0L).blockingGet();
        new DDInitializer().onCreate(app);
        await(() -> recorder.events.contains("B_alive_first_start"));
        await(() -> KvLiteDb.instance().getLong(key, 0L).blockingGet() > 0L);
    }
}
