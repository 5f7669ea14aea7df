package com.mc.cpyr.module_wallpaper.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandStaggeredManagerTest {
    @Test
    public void lockedGridDoesNotScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // null attributes and zero style arguments, as when built without XML.
        ExpandStaggeredManager manager = new ExpandStaggeredManager(activity, null, 0, 0);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            public int getItemCount() {
                // Fifty items 100 px tall in a 400 px list leave content past the bottom, so the
                // unlocked 250 px scroll can move.
                return 50;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 400));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
        // While locked, scrollBy leaves the first child at top 0. The same 250 px moves it once
        // unlocked.
        manager.scrollLocked = true;
        list.scrollBy(0, 250);
        assertEquals(0, list.getChildAt(0).getTop());
        manager.scrollLocked = false;
        list.scrollBy(0, 250);
        assertNotEquals(0, list.getChildAt(0).getTop());
    }
}
