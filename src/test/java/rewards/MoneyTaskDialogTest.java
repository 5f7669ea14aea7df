package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$libcommon;
import com.main.util.video.RedVideoManager;
import com.mc.cpyr.common.data.cash.CashRule;
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog;

import java.time.Duration;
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

import app.animation.util.RewardController;
import app.animation.util.RewardEntry;
import app.feature.ad.core.manager.event.data.AdStatus;
import app.runtime.EventAgentHub;
import app.sdk.core.event.EventAgent;
import app.ui.databinding.dialog.MoneyTaskDialogBinding2;

/**
 * rewards-27: the money-task dialog, opened as the redvideo link opens it, shows the balance and
 * what is left; its button plays the dialog ad, whose show is tracked by the reward entry and
 * whose close closes the dialog with -2.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTaskDialogTest {
    private final List<String> events = new ArrayList<>();
    private final List<Integer> results = new ArrayList<>();
    /**
     * Keeps only events containing "videoad". Events sent with data are forwarded, so both kinds
     * land in one list.
     */
    private final EventAgent agent = new EventAgent() {
        @Override
        public void onEvent(String event) {
            if (event.contains("videoad")) {
                events.add(event);
            }
        }

        @Override
        public void onEventData(String event, Map<String, String> data) {
            onEvent(event);
        }
    };
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The libcommon route group is added by hand so its routes resolve in the test.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$libcommon());
        // agents is static, so the agent is removed again in tearDown.
        EventAgentHub.agents.add(agent);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().setFragmentResultListener("red_video", activity,
                (key, bundle) -> results.add(bundle.getInt("result")));
    }

    @After
    public void tearDown() {
        EventAgentHub.agents.remove(agent);
        // currentEntry is static; it is put back to SUSPENSE for other tests.
        RewardController.currentEntry = RewardEntry.SUSPENSE;
        // Destroyed so the next setUp's init starts over.
        ARouter.getInstance().destroy();
    }

    /** As the main screen's redvideo link opens it, with 12.50 in the balance. */
    private MoneyTaskDialog open() {
        CashRule.Companion.getInstance().addMoney(12.5f);
        RedVideoManager.Companion.getInstance().start(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its "red_video" tag.
        return (MoneyTaskDialog) activity.getSupportFragmentManager().findFragmentByTag("red_video");
    }

    @Test
    public void showsMoneyAndTheAdCloseEndsTheDialog() {
        MoneyTaskDialog dialog = open();
        MoneyTaskDialogBinding2 binding = dialog.getBinding();
        assertEquals("12.50", binding.contentText.getText().toString());
        // What is left, 100 - 12.50 = 87.50, followed by the max of 100.
        assertEquals("87.50100", binding.tipText.getText().toString());
        assertEquals(100, binding.progressLayout.getMMax());
        // Showing the dialog alone logs the pop-show event.
        assertEquals(List.of("videoad_pop_show"), events);

        // Set before the click so the show is also tracked as a task ad show.
        RewardController.currentEntry = RewardEntry.TASK;
        binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("videoad_pop_show", "videoad_pop_buttonget_click", "videoad_show_all",
                "task_videoad_show"), events);
        // The click alone does not close the dialog; the ad's close after four seconds of looper
        // time does.
        assertTrue(dialog.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2), results);
    }

    @Test
    public void closeButtonDismissesWithoutAResultAndAFailedAdKeepsTheDialog() {
        MoneyTaskDialog dialog = open();
        // A failed ad leaves the dialog open.
        dialog.handleTaskEvent(AdStatus.ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isAdded());
        dialog.getBinding().closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // The close button dismisses without sending any result.
        assertTrue(results.isEmpty());
    }
}
