package com.mc.cpyr.module_wallpaper.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerLayoutManagerTest {
    /**
     * Callbacks are recorded in order, so the assertions pin the sequence as well as the values.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void reportsFirstPageSettledPageAndReleasedPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        ViewPagerLayoutManager manager = new ViewPagerLayoutManager(activity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        manager.setPageSelectedListener(new OnPageSelectedListener() {
            public void onInitComplete() {
                events.add("init");
            }

            public void onPageSelected(int position, boolean isBottom) {
                events.add("selected " + position + " " + isBottom);
            }

            public void onPageRelease(boolean isNext, int position) {
                events.add("release " + position + " " + isNext);
            }
        });
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                // Each page is exactly the list's 300 × 400, so a 300 px horizontal scroll moves
                // one page.
                view.setLayoutParams(new RecyclerView.LayoutParams(300, 400));
                return new RecyclerView.ViewHolder(view) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 400));
        layout(list);
        // The first layout reports init before any page is selected.
        assertEquals("init", events.get(0));

        // A forward scroll that settles on the last page releases the first as "next".
        list.scrollBy(300, 0);
        // Two one-page scrolls happen before settling. Each page scrolled off reports a release
        // with isNext true, and only page 2 is then selected, with isBottom true as the last of 3.
        list.scrollBy(300, 0);
        layout(list);
        // scrollBy does not change the scroll state, so IDLE is sent by hand to trigger selection.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[init, release 0 true, release 1 true, selected 2 true]", events.toString());

        // Backwards, the page left behind is released as not "next"; the middle page is not the last.
        events.clear();
        list.scrollBy(-300, 0);
        layout(list);
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("[release 2 false, selected 1 false]", events.toString());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
    }
}
