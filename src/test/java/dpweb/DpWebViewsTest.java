/*
 * Tests two views. SwipeRefreshLoadingStateLayout is built with an lsErrorText attribute. The test
 * checks the error and empty texts, shows the error twice, taps both state views and then starts
 * refreshing to see the error view leave. FlipViewPager is given simple adapters of 3 and 10 bare
 * pages. The main looper is advanced 6001 ms at a time, and each step must move the pager on by
 * one page and wrap from the last page to 0. Turning loopEnabled off must stop the moves.
 */
package dpweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tz.gg.pipe.R;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;
import com.tz.gg.zz.cardscreen.flipviewpager.FlipViewPager;
import com.widget.reload.OnReloadingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The swipe-refresh layout's error and empty views; the card-flip pager's auto advance. */
@RunWith(RobolectricTestRunner.class)
public class DpWebViewsTest {

    @Test
    public void errorViewShowsItsTextReloadsOnTapAndGoesOnRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Supplies the custom attribute as if it came from XML.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.lsErrorText, "Offline").build();
        SwipeRefreshLoadingStateLayout layout = new SwipeRefreshLoadingStateLayout(activity, attrs);
        List<String> reloads = new ArrayList<>();
        // Records reload callbacks in the order they arrive.
        layout.setOnReloadingListener(new OnReloadingListener() {
            @Override
            public void onEmptyReload() {
                reloads.add("empty");
            }

            @Override
            public void onErrorReload() {
                reloads.add("error");
            }
        });
        View error = layout.getErrorView().getView();
        assertEquals("Offline", layout.getErrorView().getTextView().getText().toString());
        // The empty view's text1 must show the string resource from another module's R class,
        // since no empty text was set.
        assertEquals(activity.getString(com.jiwandroidpiz.chuctsalloy.vdg.R.string.sls_state_text),
                ((TextView) layout.getEmptyView().getView().findViewById(android.R.id.text1)).getText().toString());

        // Showing the error a second time must keep the same view attached to the layout, without
        // adding it again.
        layout.showError();
        assertSame(layout, error.getParent());
        layout.showError();
        assertSame(layout, error.getParent());
        // Tapping the error view calls onErrorReload, and tapping the empty view calls
        // onEmptyReload, giving the order error, then empty.
        error.performClick();
        layout.getEmptyView().getView().performClick();
        assertEquals(List.of("error", "empty"), reloads);

        layout.setRefreshing(true);
        // Starting a refresh takes the error view off the layout.
        assertNull(error.getParent());
    }

    @Test
    public void flipPagerAdvancesEverySixSecondsAndWraps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlipViewPager pager = new FlipViewPager(activity, null);
        // Each page is a bare View that is both added to the container and used as its key object.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        // Each step is 6001 ms, one millisecond past six seconds, and must move one page: 0 to 1,
        // 1 to 2, then 2 wraps to 0.
        int[] expected = {1, 2, 0};
        for (int item : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6001));
            assertEquals(item, pager.getCurrentItem());
        }
        // With the public loopEnabled flag off, 12 s (two intervals) pass and the pager stays on
        // page 0.
        pager.loopEnabled = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void flipPagerAdvancesThroughPagesNotAttachedAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlipViewPager pager = new FlipViewPager(activity, null);
        // Ten pages are more than ViewPager keeps attached around the current one (one page either
        // side by default), so each advance has to reach a page created only as the pager moves,
        // including the wrap from 9 back to 0.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 10; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        for (int item : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6001));
            assertEquals(item, pager.getCurrentItem());
        }
    }
}
