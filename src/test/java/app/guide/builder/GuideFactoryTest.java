package app.guide.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.app.base.guide.widget.GuideLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.main.feature.poster.R;
import app.main.widget.guide.GuideOverlay;

@RunWith(RobolectricTestRunner.class)
public class GuideFactoryTest {
    private final List<String> calls = new ArrayList<>();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private Button target;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        FrameLayout content = new FrameLayout(activity);
        target = new Button(activity);
        // A 200x100 button centred on screen, so the corner point (1, 1) lies outside the target.
        content.addView(target, new FrameLayout.LayoutParams(200, 100, Gravity.CENTER));
        activity.setContentView(content);
        // Idling lays the button out, so it has a position before a guide measures it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View.OnClickListener record(String name) {
        return v -> calls.add(name);
    }

    private GuideLayout layout() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide is added as the last child of the decor view. Returns null while no guide is
        // showing.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof GuideLayout ? (GuideLayout) last : null;
    }

    /**
     * Down time and event time are equal. Returns whether the view consumed the event.
     */
    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void firstGuideStaysUntilTargetTapped() {
        GuideOverlay guide = GuideFactory.instance.createFirstGuide(activity, target,
                record("primary"), record("secondary"), record("item"),
                r -> calls.add("show " + r), r -> calls.add("dismiss " + r));
        shadowOf(Looper.getMainLooper()).idle();
        GuideLayout layout = layout();
        assertTrue(guide.isShowing());
        assertEquals(2, layout.getChildCount());
        assertEquals(R.drawable.quavilor_img_guide_click_1,
                shadowOf(((ImageView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        // The image item sits above the highlighted target, which is the button padded by 8dp.
        assertEquals(layout.getTargetRect().top, layout.getChildAt(0).getBottom(), 1);
        assertTrue(layout.getTargetRect().contains(target.getLeft(), target.getTop()));

        // Neither an outside tap nor a click on the guide image dismisses the first guide. Only a
        // tap on the target does.
        tap(layout, 1, 1);
        layout.getChildAt(1).findViewById(R.id.guide_iv).performClick();
        assertTrue(guide.isShowing());
        tap(layout, layout.getTargetRect().centerX(), layout.getTargetRect().centerY());
        assertFalse(guide.isShowing());
        // In order of the actions: the outside tap reports secondary, the image click reports
        // item, and the target tap reports primary before dismiss.
        assertEquals("[show true, secondary, item, primary, dismiss true]", calls.toString());
    }

    @Test
    public void secondGuideLetsOutsideTouchesThroughAndCloses() {
        GuideOverlay guide = GuideFactory.instance.createSecondGuide(activity, target, record("listener"),
                r -> calls.add("show"), r -> calls.add("dismiss"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second guide does not consume an outside touch, so it passes to the views below. The
        // same touch also closes the guide.
        assertFalse(touch(layout(), MotionEvent.ACTION_DOWN, 1, 1));
        assertFalse(guide.isShowing());
        assertEquals("[show, dismiss]", calls.toString());

        calls.clear();
        // A dismissed guide can be shown again.
        guide.show();
        shadowOf(Looper.getMainLooper()).idle();
        GuideLayout layout = layout();
        tap(layout, layout.getTargetRect().centerX(), layout.getTargetRect().centerY());
        assertEquals("[show, listener, dismiss]", calls.toString());
    }

    @Test
    public void backKeyAndLeavingTheScreenTakeTheGuideAway() {
        // Null listeners are accepted.
        GuideOverlay guide = GuideFactory.instance.createSecondGuide(activity, target, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        layout().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(guide.isShowing());

        guide.show();
        // Pausing and stopping the activity must dismiss the guide.
        controller.pause().stop();
        assertFalse(guide.isShowing());
    }

    @Test
    public void fibonacci() {
        assertEquals(0, GuideFactory.instance.fibonacci(0));
        assertEquals(1, GuideFactory.instance.fibonacci(1));
        assertEquals(1, GuideFactory.instance.fibonacci(2));
        assertEquals(55, GuideFactory.instance.fibonacci(10));
        // Negative input comes back unchanged, -3 gives -3. With 0 giving 0 and 1 giving 1, 10
        // gives 55.
        assertEquals(-3, GuideFactory.instance.fibonacci(-3));
    }
}
