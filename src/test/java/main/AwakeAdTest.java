/*
 * Checks when the awake ad dialog appears as Home comes up after time in the background.
 * resumeAfter sets the shared AwakeManager as running in the background since backgroundMillis
 * ago. It then builds and resumes Home and idles the main looper so the dialog can be added. The
 * dialog is looked up by the tag "AdDialogFragment#game_awaken". The second test recreates the
 * activity after the ad would show and expects no dialog left behind.
 */
package main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.awake.AwakeManager;
import app.ui.base.Navigator;

@RunWith(RobolectricTestRunner.class)
public class AwakeAdTest {
    /**
     * Adds only the Navigator interface to a FragmentActivity.
     */
    public static class Home extends FragmentActivity implements Navigator {
    }

    private static Home resumeAfter(long backgroundMillis) {
        // A singleton shared by all calls and tests, so both fields are set again before every
        // build.
        AwakeManager awake = AwakeManager.Companion.getInstance();
        awake.isBackRunning = true;
        // For example, 30_000 puts backgroundedAt 30 s in the past, above the twenty seconds the
        // test name gives; 5_000 is below it.
        awake.backgroundedAt = System.currentTimeMillis() - backgroundMillis;
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void onlyAResumeAfterTwentySecondsInTheBackgroundShowsTheAwakeAd() {
        assertNull(resumeAfter(5_000L).getSupportFragmentManager().findFragmentByTag("AdDialogFragment#game_awaken"));
        assertNotNull(resumeAfter(30_000L).getSupportFragmentManager().findFragmentByTag("AdDialogFragment#game_awaken"));
    }

    @Test
    public void aRecreatedAwakeAdClosesInsteadOfStayingBlank() {
        AwakeManager awake = AwakeManager.Companion.getInstance();
        awake.isBackRunning = true;
        awake.backgroundedAt = System.currentTimeMillis() - 30_000L;
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys and rebuilds the activity, and after idling its fragment manager
        // must no longer hold the dialog.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("AdDialogFragment#game_awaken"));
    }
}
