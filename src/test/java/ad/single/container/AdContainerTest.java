package ad.single.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.sdk.manager.core.AdError;
import app.ad.base.sdk.model.container.IAdContainer;
import app.ad.base.sdk.model.item.entity.AdEvent;

@RunWith(RobolectricTestRunner.class)
public class AdContainerTest {

    @Test
    public void statusMapsToLoadEvents() {
        // Only showing and the two failures map to a load event; LOADING has none.
        assertEquals(AdEvent.SHOW_SUCCESS, AdStatus.SHOW_SUCCESS.toLoadEvent());
        assertEquals(AdEvent.ERROR, AdStatus.LOAD_FAILED.toLoadEvent());
        assertEquals(AdEvent.ERROR, AdStatus.SHOW_FAILED.toLoadEvent());
        assertNull(AdStatus.LOADING.toLoadEvent());
        // isAtLeast follows the status order, in which CLOSE comes after CLICK and LOADING before
        // LOAD_SUCCESS.
        assertTrue(AdStatus.CLOSE.isAtLeast(AdStatus.CLICK));
        assertFalse(AdStatus.LOADING.isAtLeast(AdStatus.LOAD_SUCCESS));
    }

    @Test
    public void renderCallbacksBecomeStatusChanges() {
        List<AdStatus> seen = new ArrayList<>();
        AdCallbackWrap wrap = new AdCallbackWrap("splash") {
            @Override
            public void onStatusChanged(AdStatus status, String msg) {
                seen.add(status);
            }
        };
        // Nine callbacks give seven statuses: the repeated load callback and the error after
        // showing add none, while both clicks are passed on.
        wrap.oooOOOoO();
        wrap.onLoaded();
        wrap.onLoaded();
        wrap.oO0OOo0O(true);
        wrap.onShow();
        wrap.onClicked();
        wrap.onClicked();
        wrap.o00o000O(new AdError("1", "late", "", ""));
        wrap.onClose();
        // Any status posted to the main looper is delivered before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END,
                AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.CLICK, AdStatus.CLOSE), seen);
        // The state flags stay set after the ad closes.
        assertTrue(wrap.isLoaded() && wrap.isShown() && wrap.isLoadEnded() && wrap.isClosed());
    }

    @Test
    public void failedLoadEndsWithFailureThenEnd() {
        List<AdStatus> seen = new ArrayList<>();
        AdCallbackWrap wrap = new AdCallbackWrap("banner") {
            @Override
            public void onStatusChanged(AdStatus status, String msg) {
                seen.add(status);
            }
        };
        // A failed load reports LOAD_FAILED before LOAD_END, and even a null error is passed on as
        // SHOW_FAILED.
        wrap.oO0OOo0O(false);
        wrap.o00o000O(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdStatus.LOAD_FAILED, AdStatus.LOAD_END, AdStatus.SHOW_FAILED), seen);
    }

    @Test
    public void containerPlacesOneAdViewInItsParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The container gives no activity, so the wrap falls back to the resumed one, and it has
        // no ad activity.
        AdContainerWrap wrap = new AdContainerWrap(new IAdContainer() {
            @Override
            public Activity getActivity() {
                return null;
            }

            @Override
            public ViewGroup getParent() {
                return parent;
            }
        });
        assertSame(activity, wrap.getActivity());
        assertNull(wrap.getAdActivity());
        View first = new View(activity);
        View second = new View(activity);
        // A second view for the same type replaces the first, leaving one child.
        wrap.onViewEvent(first, "banner");
        wrap.onViewEvent(second, "banner");
        assertEquals(1, parent.getChildCount());
        assertSame(second, parent.getChildAt(0));
        wrap.removeView(second, "banner");
        assertEquals(0, parent.getChildCount());
        // The tag starts empty.
        assertTrue(wrap.isTag(""));
        wrap.setTag("msg");
        assertTrue(wrap.isTag("msg"));
    }
}
