package uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.qq.mh.present.PresentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.action.dispatch.render.ActionRender;
import app.ad.render.AbstractAdRender;
import app.ads.screen.ExtraStore;
import app.config.model.PageRecord;
import app.dialog.host.DialogBuilder;
import app.sdk.core.event.EventAgent;
import app.runtime.EventAgentHub;
import app.ui.sense.SenseFactory;
import app.ui.sense.SenseFragmentProvider;
import app.ui.sense.clear.ClearRender;
import app.ui.sense.gamedraw.GameDrawSense;
import app.ui.sense.media.GamePushRender;
import app.ui.sense.media.MediaRender;
import app.ui.sense.push.PushRender;
import app.ui.sense.win.RedPackWinSense;
import app.ui.sense.win.WinSense;
import app.session.SessionManager;

/** uikit-12..14: a popup sense chosen by style name, its event parameters, and the game-draw popup in the dialog host. */
@RunWith(RobolectricTestRunner.class)
public class SenseTest {
    private final List<String> events = new ArrayList<>();
    private final EventAgent agent = new EventAgent() {
        @Override
        public void onEvent(String event) {
        }

        @Override
        public void onEventData(String event, Map<String, String> data) {
            // Only events whose names start with "gameDraw" are kept, together with their data
            // map.
            if (event.startsWith("gameDraw")) {
                events.add(event + " " + data);
            }
        }
    };

    @Before
    public void setUp() {
        // The agent list is static, so the agent is added here and removed after each test.
        EventAgentHub.agents.add(agent);
        // ExtraStore is shared; clearing it keeps a fragment from an earlier test out of this one.
        ExtraStore.INSTANCE.getStore().clear();
    }

    @After
    public void tearDown() {
        EventAgentHub.agents.remove(agent);
    }

    private static SenseFactory.StyleParams params(String style, List<String> tags) {
        // "lock" and "n=1" come back as the sense and params entries of the event data.
        return new SenseFactory.StyleParams(new PageRecord.PageRecordBuilder(style, tags), "lock", "n=1");
    }

    private static SenseFragmentProvider sense(String style) {
        return SenseFactory.instance.createSense(params(style, null));
    }

    @Test
    public void eachStyleNameGetsItsSense() {
        assertTrue(sense("winKey") instanceof WinSense);
        for (String style : Arrays.asList("win", "winClose", "dianLiang", "chongdian", "wifi")) {
            assertTrue(style, sense(style) instanceof ActionRender);
        }
        assertTrue(sense("clear") instanceof ClearRender);
        assertTrue(sense("act") instanceof GameDrawSense);
        for (String style : Arrays.asList("plaque", "splash", "video", "msg")) {
            assertTrue(style, sense(style) instanceof MediaRender);
        }
        assertTrue(sense("pushKey") instanceof PushRender);
        assertTrue(sense("game_push") instanceof GamePushRender);
        // An unknown style gives null, not a default sense.
        assertNull(sense("other"));

        SenseFactory.StyleParams redPack = params("winRedPack", null);
        assertTrue(SenseFactory.instance.createSense(redPack) instanceof RedPackWinSense);
        // "winRedPack" leaves the flag null while "winCloseRedPack" sets "1"; createSense writes
        // it onto the style it is given.
        assertNull(redPack.getStyle().getRedPackFlag());
        SenseFactory.StyleParams closeRedPack = params("winCloseRedPack", null);
        assertTrue(SenseFactory.instance.createSense(closeRedPack) instanceof RedPackWinSense);
        assertEquals("1", closeRedPack.getStyle().getRedPackFlag());
    }

    @Test
    public void eventParametersCarryTheSenseStyleAndTags() {
        // The map keeps the order sense, style, tags, params, with the tags joined by a comma.
        assertEquals("{sense=lock, style=act, tags=a,b, params=n=1}",
                params("act", Arrays.asList("a", "b")).toConfig().getParams().toString());
        // Null tags become an empty string.
        assertEquals("", params("act", null).toConfig().getParams().get("tags"));
    }

    @Test
    public void gameDrawPopupShowsAtTheBottomOfTheDialogHostAndReportsItsEvents() {
        SenseFactory.StyleParams params = params("act", null);
        SenseFragmentProvider sense = SenseFactory.instance.createSense(params);
        sense.configureBuilder(new DialogBuilder());
        Fragment fragment = sense.createFragment(params.getStyle(), new AbstractAdRender() { });
        String args = "{sense=lock, style=act, tags=, params=n=1}";
        // Creating the fragment reports the create event before anything is shown.
        assertEquals(Arrays.asList("gameDrawCreateKey " + args), events);

        // The fragment is handed over under "WbDialog:Fragment", and the dialog picks it up from
        // there.
        ExtraStore.INSTANCE.getStore().put("WbDialog:Fragment", fragment);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentDialog.class);
        SessionManager.instance.attachSessionId(intent);
        PresentDialog dialog = Robolectric.buildActivity(PresentDialog.class, intent).setup().get();
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, window.gravity);
        // The host adds the fragment under the tag "prd".
        assertSame(fragment, dialog.getSupportFragmentManager().findFragmentByTag("prd"));

        // The title click reports a click; the close click reports a close and finishes the host.
        fragment.requireView().findViewById(R.id.sense_popup_title).performClick();
        fragment.requireView().findViewById(R.id.sense_popup_close).performClick();
        // The show event comes once the host is up, giving create, show, click, close.
        assertEquals(Arrays.asList("gameDrawCreateKey " + args, "gameDrawShowKey " + args,
                "gameDrawClickKey " + args, "gameDrawCloseKey " + args), events);
        assertTrue(dialog.isFinishing());
    }
}
