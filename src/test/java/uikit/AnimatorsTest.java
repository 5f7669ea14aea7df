package uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.animation.mode.AnimationEvent;
import app.animation.mode.AnimationType;
import app.animation.mode.AnimatorFactory;
import app.animation.mode.BaseAnimator2;
import app.animation.mode.ZoomAnimator;
import app.ui.anim.ZoomAnimKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** uikit-1 lifecycle-bound animators, uikit-8 pulse zoom. */
@RunWith(RobolectricTestRunner.class)
public class AnimatorsTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private View view;
    private final List<AnimationEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        view = new View(activity);
        activity.setContentView(view);
        // Frames follow the looper's clock, so an animation can be looked at half way.
        ShadowChoreographer.setPaused(true);
    }

    private BaseAnimator2 create(AnimationType type) {
        // Every animator hands over its LiveData here, so the events of all of them land in one
        // list in order.
        return new AnimatorFactory().createAnimator(activity, type, (MutableLiveData<AnimationEvent> live) -> {
            live.observeForever(events::add);
            return Unit.INSTANCE;
        });
    }

    /** Runs the frames of the next ms milliseconds, one each 16 ms. */
    static void idle(long ms) {
        // Steps in 16 ms slices so each frame runs; idle(40) steps 16, 16 and 8.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    @Test
    public void rotationAndTranslateRunOnceAndPostStartThenEnd() {
        create(AnimationType.ROTATION).animate(view, 300, 0f, 360f);
        create(AnimationType.TRANSLATE).animate(view, 300, 0f, 40f);
        idle(500);
        assertEquals(360f, view.getRotation(), 0.01f);
        assertEquals(40f, view.getTranslationY(), 0.01f);
        // Two animators, each posting one start and one end: 4 events.
        assertEquals(4, events.size());
        assertTrue(events.get(0).isStarted());
        assertTrue(events.get(3).isEnded());
    }

    @Test
    public void valueAnimatorPostsFormattedValues() {
        // The end value comes back as text with two decimals, "66.01", as the event just before
        // the end.
        create(AnimationType.VALUE).animate(view, 300, 0f, 66.01f);
        idle(500);
        assertTrue(events.get(0).isStarted());
        AnimationEvent last = events.get(events.size() - 1);
        assertTrue(last.isEnded());
        AnimationEvent value = events.get(events.size() - 2);
        assertTrue(value.hasValue());
        assertEquals("66.01", value.getValue());
    }

    @Test
    public void zoomFollowsTheOwnersLifecycle() {
        ZoomAnimator zoom = (ZoomAnimator) create(AnimationType.ZOOM);
        // With 1000 ms to run, the scale at 500 ms sits strictly between 1 and 1.2.
        zoom.animate(view, 1000, 1f, 1.2f);
        idle(500);
        float mid = view.getScaleX();
        assertTrue(mid > 1f && mid < 1.2f);
        // X and Y scale together.
        assertEquals(mid, view.getScaleY(), 0.001f);

        // Pausing the owner pauses the set; resuming the owner resumes it.
        controller.pause();
        assertTrue(zoom.animatorSet.isPaused());
        controller.resume();
        assertTrue(!zoom.animatorSet.isPaused());

        controller.pause().stop().destroy();
        // Destroy drops the set and posts a cancel event just before the last one.
        assertNull(zoom.animatorSet);
        AnimationEvent cancel = events.get(events.size() - 2);
        assertTrue(cancel instanceof AnimationEvent.CancelEvent);
        int posted = events.size();
        // Two more seconds of frames post nothing once destroyed.
        idle(2000);
        assertEquals(posted, events.size());
    }

    @Test
    public void addZoomAnimPulsesFromOneToOnePointOne() {
        ZoomAnimKt.addZoomAnim$default(view, activity, 0f, 0f, 0L, 14, null);
        float max = 1f;
        for (int i = 0; i < 20; i++) {
            idle(50);
            max = Math.max(max, view.getScaleX());
            // The pulse never goes past 1.1, allowing a small float margin.
            assertTrue(view.getScaleX() <= 1.1f + 0.001f);
        }
        // Across the first second the scale climbs above 1.05.
        assertTrue(max > 1.05f);
        // 1000 - 20 * 50 + 10 = 10 ms more; by then the scale has fallen below its peak.
        idle(1000 - (20 * 50) + 10);
        assertTrue(view.getScaleX() < max);
    }
}
