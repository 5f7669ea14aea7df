/*
 * Robolectric tests for SceneAdHelper, which comes from a ViewModelProvider on a fresh
 * FragmentActivity whose content is a FrameLayout with a generated id. Before each test, the
 * helper gets a ScenesEntity carrying {from=home} and a unique unlock scene name. An agent is also
 * added to EventAgentHub that records data events as "name {sorted map}", and it is removed
 * afterwards. The first test follows the unlock ad before and after openMainScene. The second
 * places the inline ad page into the container and also checks a page rebuilt by the fragment
 * factory.
 */
package scene.ad.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ads.flow.step.runner.AdStepDialog;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.runtime.EventAgentHub;
import app.sdk.core.event.EventAgent;
import kotlin.Unit;

/** adload-21: a scene's unlock ad through the ad step dialog once preloaded; the inline ad page. */
@RunWith(RobolectricTestRunner.class)
public class SceneAdHelperTest {
    private final List<String> events = new ArrayList<>();
    private final EventAgent agent = new EventAgent() {
        @Override
        public void onEvent(String event) {
        }

        @Override
        public void onEventData(String event, Map<String, String> map) {
            // TreeMap sorts the keys, so the recorded text does not depend on the map's iteration
            // order.
            events.add(event + " " + new TreeMap<>(map));
        }
    };
    /**
     * The nanoTime suffix keeps the unlock scene name, and the dialog tag built from it, distinct
     * for each test instance.
     */
    private final String unlock = "unlock_scene_" + System.nanoTime();
    private final int container = View.generateViewId();
    private FragmentActivity activity;
    private FragmentManager fm;
    private SceneAdHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(container);
        activity.setContentView(root);
        fm = activity.getSupportFragmentManager();
        // Scoped to the activity, so each test's new activity yields a new helper.
        helper = new ViewModelProvider(activity).get(SceneAdHelper.class);
        // Only one scene slot gets the unlock name; the other slots share one empty-named scene.
        ScenesEntity.Named none = new ScenesEntity.Named("");
        helper.setScenesEntity(new ScenesEntity(Collections.singletonMap("from", "home"),
                new ScenesEntity.Named[0], none, new ScenesEntity.Named(unlock), none, none));
        EventAgentHub.agents.add(agent);
    }

    @After
    public void tearDown() {
        EventAgentHub.agents.remove(agent);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstSceneAdShowsOnceItsUnlockAdIsPreloadedAndEndsTheFlowOnClose() {
        List<Boolean> results = new ArrayList<>();
        // Before openMainScene the helper answers at once with true, shows no dialog, and reports
        // ad_status=no in its first event.
        helper.showFirstSceneAd(fm, ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        idle();
        String tag = "adDialogTag#" + unlock;
        assertEquals(Collections.singletonList(true), results);
        assertNull(fm.findFragmentByTag(tag));
        assertTrue(events.toString(), events.get(0).contains("ad_status=no"));

        // After openMainScene the same call shows an AdStepDialog tagged "adDialogTag#" plus the
        // unlock name, reports ad_status=yes and firstSceneAdEvent, and holds the callback until
        // the dialog closes.
        helper.openMainScene();
        results.clear();
        events.clear();
        helper.showFirstSceneAd(fm, ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        idle();
        AdStepDialog dialog = (AdStepDialog) fm.findFragmentByTag(tag);
        assertTrue(results.isEmpty());
        assertTrue(events.get(0).contains("ad_status=yes"));
        assertTrue(events.toString(), events.contains("firstSceneAdEvent {from=home}"));

        dialog.requireView().findViewById(R.id.ad_step_close).performClick();
        // Idling lets the dismissal and its callbacks run before the checks below.
        idle();
        // The close event and the dialog's result 0 each end the flow.
        assertEquals(Arrays.asList(true, true), results);
        assertTrue(events.contains("firstSceneAdEndEvent {from=home}"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void inlineAdPageGoesIntoTheContainerAndHandsItselfBackWhenTapped() {
        List<Object> ended = new ArrayList<>();
        // The page is added to the container, and the callback waits for a tap; the tap hands back
        // the page itself and true.
        helper.showAdInFragment(fm, container, (page, ok) -> {
            ended.add(page);
            ended.add(ok);
            return Unit.INSTANCE;
        });
        idle();
        Fragment page = fm.findFragmentById(container);
        assertTrue(ended.isEmpty());
        page.requireView().performClick();
        assertEquals(Arrays.asList(page, true), ended);

        // When its activity is recreated the system makes the page again; that page removes itself.
        Fragment restored = fm.getFragmentFactory().instantiate(activity.getClassLoader(), page.getClass().getName());
        fm.beginTransaction().replace(container, restored).commitNow();
        restored.requireView().performClick();
        idle();
        assertEquals(null, fm.findFragmentById(container));
    }
}
