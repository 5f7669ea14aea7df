package uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.util.AnimationItem;
import app.animation.util.AnimatorUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** uikit-2: coins fly from one view to another inside their parent. */
@RunWith(RobolectricTestRunner.class)
public class CoinFlyTest {
    private FrameLayout parent;
    private View start;
    private View end;
    private final List<String> calls = new ArrayList<>();
    private final List<Float> progress = new ArrayList<>();

    /**
     * Records start and end, with end noting the child count at that moment, and every progress
     * fraction.
     */
    private final AnimationItem.Callback callback = new AnimationItem.Callback() {
        @Override
        public void onStart(Animator animator) {
            calls.add("start");
        }

        @Override
        public void onEnd(ValueAnimator animator) {
            calls.add("end " + parent.getChildCount());
        }

        @Override
        public void onProgress(float fraction) {
            progress.add(fraction);
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        start = new View(activity);
        end = new View(activity);
        parent.addView(start, new FrameLayout.LayoutParams(20, 20));
        FrameLayout.LayoutParams endParams = new FrameLayout.LayoutParams(40, 40);
        // The end view sits at (200, 300), so a coin in flight has x in (0, 200) and y in (0,
        // 300).
        endParams.leftMargin = 200;
        endParams.topMargin = 300;
        parent.addView(end, endParams);
        ShadowChoreographer.setPaused(true);
        activity.setContentView(parent);
        // 100 ms of frames let the first layout run, so the views have positions before any coin
        // starts.
        idle(100);
    }

    /** Runs the frames of the next ms milliseconds, one each 16 ms. */
    static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    @Test
    public void coinsFlyFromStartToEndAndAreRemoved() {
        AnimatorUtils.INSTANCE.startRepeatedAnimation(parent, start, end, 3, callback);
        // Three coins are added next to start and end: 2 + 3 = 5 children.
        assertEquals(5, parent.getChildCount());
        // Index 2 is the first coin, after the two original views.
        ImageView coin = (ImageView) parent.getChildAt(2);
        assertNotNull(coin.getDrawable());
        // The coin takes the start view's width of 20.
        assertEquals(20, coin.getLayoutParams().width);

        idle(400);
        assertTrue(coin.getX() > 0f && coin.getX() < 200f);
        assertTrue(coin.getY() > 0f && coin.getY() < 300f);
        ImageView last = (ImageView) parent.getChildAt(4);
        // At 400 ms the last coin has not left x = 0 yet, so the coins do not all move at once.
        assertEquals(0f, last.getX(), 0.01f);

        idle(1200);
        // After 1600 ms every coin is gone and only the two original views remain.
        assertEquals(2, parent.getChildCount());
        // Only the first coin reports; it has left the parent when its end is told.
        assertEquals(List.of("start", "end 4"), calls);
        // The last progress reported is exactly 1.
        assertEquals(1f, progress.get(progress.size() - 1), 0.0001f);
    }

    @Test
    public void nothingFliesWithoutCoinsOrViews() {
        // Zero coins, a null end view and a negative delay each start nothing: no child is added
        // and no callback fires.
        AnimatorUtils.INSTANCE.startRepeatedAnimation(parent, start, end, 0, callback);
        AnimatorUtils.INSTANCE.startValueAnimator(parent, start, null, callback, 0L);
        AnimatorUtils.INSTANCE.startValueAnimator(parent, start, end, callback, -1L);
        idle(1000);
        assertEquals(2, parent.getChildCount());
        assertTrue(calls.isEmpty());
    }
}
