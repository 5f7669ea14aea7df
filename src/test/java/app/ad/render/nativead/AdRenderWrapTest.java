/*
 * Tests AdRenderWrap showing an ad either directly or as a native view and passing status changes
 * to its AdCallbackWrap. render() builds and loads a render for a position and checks the LOADING,
 * LOAD_SUCCESS, LOAD_END order. It then clears the list so each show sees only its own statuses.
 * Whether a position shows natively comes from AdManager's NativeAdConfig, which the test sets and
 * resets.
 */
package app.ad.render.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.single.container.AdCallbackWrap;
import ad.single.container.AdContainerWrap;
import ad.single.container.AdStatus;
import app.ad.base.sdk.model.container.IAdContainer;
import app.adapi.nativead.data.item.AdItem;
import app.adapi.nativead.data.item.NativeAdConfig;
import app.adapi.nativead.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdRenderWrapTest {
    /**
     * JUnit makes one instance per test method, so statuses start empty in each test.
     */
    private final List<AdStatus> statuses = new ArrayList<>();

    private AdRenderWrap render(String position) {
        ADRender sdkRender = ADRender.oo0oOOoO(position);
        AdRenderWrap render = new AdRenderWrap(new AdItem("home", position), sdkRender);
        render.setCallback(new AdCallbackWrap(position) {
            public void onStatusChanged(AdStatus status, String desc) { statuses.add(status); }
        });
        render.render();
        // Drained so all three load statuses are recorded before the check.
        idle();
        assertEquals(List.of(AdStatus.LOADING, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), statuses);
        statuses.clear();
        return render;
    }

    @Test
    public void showsAdDirectlyOrNativelyAndForwardsCallbacks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The container gives showAd the activity and the parent FrameLayout the ad view is added
        // to.
        AdContainerWrap container = new AdContainerWrap(new IAdContainer() {
            public Activity getActivity() { return activity; }
            public FrameLayout getParent() { return parent; }
        });

        AdRenderWrap banner = render("render_banner");
        banner.showAd(container, null);
        // A direct show adds the ad view as the parent's first child.
        View ad = parent.getChildAt(0);
        ad.performClick();
        banner.releaseAd();
        idle();
        // Show, click and release report SHOW_SUCCESS, CLICK and CLOSE in that order.
        assertEquals(List.of(AdStatus.SHOW_SUCCESS, AdStatus.CLICK, AdStatus.CLOSE), statuses);

        statuses.clear();
        // Listing "render_feed" in the native config makes that position render natively; the
        // config is set back to null at the end.
        AdManager.getInstance().setNativeConfig(new NativeAdConfig(Set.of("render_feed")));
        AdRenderWrap feed = render("render_feed");
        feed.showAd(container, null);
        idle();
        ArrayList<View> buttons = new ArrayList<>();
        // The native view is found by its button text, and clicking that button reports the click.
        parent.findViewsWithText(buttons, "立即下载", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        idle();
        // With the load statuses cleared, the native show adds none here; only the click is
        // reported.
        assertEquals(List.of(AdStatus.CLICK), statuses);
        AdManager.getInstance().setNativeConfig(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
