package app.mine.viewmodel;

import static org.junit.Assert.assertEquals;

import com.app.ad.core.video.status.model.AdEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.runtime.EventAgentHub;
import app.sdk.core.event.EventAgent;

/**
 * Ad status callbacks report only their show event to every registered EventAgent.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAdEventsTest {
    private final List<String> seen = new ArrayList<>();
    private final EventAgent agent = new EventAgent() {
        public void onEvent(String event) {
            seen.add(event);
        }

        public void onEventData(String event, Map<String, String> data) {
            seen.add(event);
        }
    };

    @Before
    public void listen() {
        // agents is a shared static list; removing the agent after each test keeps its events out
        // of other tests.
        EventAgentHub.agents.add(agent);
    }

    @After
    public void stop() {
        EventAgentHub.agents.remove(agent);
    }

    @Test
    public void videoAdTracksItsShowAndRunsTheItemOnCloseOrError() {
        List<String> runs = new ArrayList<>();
        AdStatusCallback<AdEvent> callback = new AdStatusCallback<>(() -> {
            runs.add("run");
            return kotlin.Unit.INSTANCE;
        });
        callback.accept(AdEvent.SHOW);
        callback.accept(AdEvent.CLICK);
        assertEquals(0, runs.size());
        // ERROR and CLOSE each run the item once; SHOW and CLICK do not.
        callback.accept(AdEvent.ERROR);
        callback.accept(AdEvent.CLOSE);
        assertEquals(2, runs.size());
        assertEquals("[my_video_ad_show]", seen.toString());
    }

    @Test
    public void nativeAdTracksOnlyItsShow() {
        // Only SHOW is reported; CLICK and CLOSE leave no event.
        NativeAdConsumer.INSTANCE.accept(AdEvent.CLICK);
        NativeAdConsumer.INSTANCE.accept(AdEvent.SHOW);
        NativeAdConsumer.INSTANCE.accept(AdEvent.CLOSE);
        assertEquals("[my_native_ad_show]", seen.toString());
    }
}
