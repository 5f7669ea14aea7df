package com.vellafen.api.biz.ad.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RunningBorderViewTest {
    @Test
    public void borderRunsOnlyWhileShownAttachedAndLaidOut() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        RunningBorderView border = new RunningBorderView(screen.get(), null);
        // The animation is not running after construction, before the view is attached or laid
        // out.
        assertFalse(border.boardDrawable.isRunning());
        FrameLayout root = new FrameLayout(screen.get());
        root.addView(border, new FrameLayout.LayoutParams(200, 100));
        screen.get().setContentView(root);
        // Exact 400 by 400 specs, then layout, give the border its 200 by 100 size. From then on
        // it runs.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        assertTrue(border.boardDrawable.isRunning());
        // Hiding stops the animation and showing restarts it, with no new layout needed.
        border.setVisibility(View.GONE);
        assertFalse(border.boardDrawable.isRunning());
        border.setVisibility(View.VISIBLE);
        assertTrue(border.boardDrawable.isRunning());
        // Detaching stops it, so a removed view leaves no animation running.
        root.removeView(border);
        assertFalse(border.boardDrawable.isRunning());
    }
}
