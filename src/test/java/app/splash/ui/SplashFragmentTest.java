package app.splash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** launch-2: the splash ad covers the screen, reports a click, and reports -3 and goes when it closes. */
@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {

    @Test
    public void splashAdReportsClickThenClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SplashFragment fragment = SplashFragment.newInstance();
        List<Integer> codes = new ArrayList<>();
        fragment.showSplashAdIn(activity.getSupportFragmentManager()).subscribe(codes::add);
        // Runs the work posted to the main looper so the ad is attached before the view checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("placeholder art dropped once the ad shows", fragment.getBinding().bgSplash.getParent());
        fragment.getBinding().container.getChildAt(0).performClick();
        // Moves the paused main-looper clock six seconds forward so delayed work queued after the
        // click can run and close the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The click's -1 must come first and the close's -3 second, with nothing else between.
        assertEquals(List.of(-1, -3), codes);
        assertFalse(fragment.isAdded());
    }
}
