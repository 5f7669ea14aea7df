package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.qq.mh.present.PresentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.screen.ExtraStore;
import app.runtime.EventAgentHub;
import app.sdk.core.event.EventAgent;
import app.session.SessionManager;

/** rewards-32: the dialog host shows the fragment handed over in ExtraStore, once per session. */
@RunWith(RobolectricTestRunner.class)
public class PresentDialogTest {
    private final List<String> events = new ArrayList<>();
    private final EventAgent agent = new EventAgent() {
        @Override
        public void onEvent(String event) {
            events.add(event);
        }

        @Override
        public void onEventData(String event, Map<String, String> data) {
            events.add(event + " " + data.get("sense"));
        }
    };

    @Before
    public void setUp() {
        EventAgentHub.agents.add(agent);
        ExtraStore.INSTANCE.getStore().clear();
    }

    @After
    public void tearDown() {
        EventAgentHub.agents.remove(agent);
    }

    private Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentDialog.class);
        SessionManager.instance.attachSessionId(intent);
        return intent;
    }

    @Test
    public void showsTheHandedOverFragmentAndBackFollowsCancelable() {
        Fragment fragment = new Fragment();
        ExtraStore.INSTANCE.getStore().put("WbDialog:Fragment", fragment);
        ExtraStore.INSTANCE.getStore().put("WbDialog:Sense", "lock");
        PresentDialog dialog = Robolectric.buildActivity(PresentDialog.class, intent()).setup().get();
        assertNotNull(dialog.getSupportFragmentManager().findFragmentByTag("prd"));
        assertEquals(List.of("getCreateEvent lock", "getShowEvent lock"), events);
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isFinishing());

        ExtraStore.INSTANCE.getStore().put("WbDialog:Cancelable", true);
        PresentDialog cancelable = Robolectric.buildActivity(PresentDialog.class, intent()).setup().get();
        cancelable.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(cancelable.isFinishing());
    }

    @Test
    public void closesWithoutAFragmentOrOnAUsedSession() {
        PresentDialog empty = Robolectric.buildActivity(PresentDialog.class, intent()).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals(List.of("getCreateEvent unknown", "getEmptyEvent unknown"), events);

        ExtraStore.INSTANCE.getStore().put("WbDialog:Fragment", new Fragment());
        Intent used = intent();
        Robolectric.buildActivity(PresentDialog.class, used).setup();
        events.clear();
        assertTrue(Robolectric.buildActivity(PresentDialog.class, used).setup().get().isFinishing());
        assertTrue(events.isEmpty());
    }
}
