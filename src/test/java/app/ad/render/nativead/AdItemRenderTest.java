package app.ad.render.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.single.container.AdContainerWrap;
import ad.single.container.AdStatus;
import app.ad.base.sdk.model.container.IAdContainer;
import app.adapi.nativead.data.custom.CustomAdItem;
import app.ads.core.sdk.nativead.data.NativeAdData;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdItemRenderTest {
    @Test
    public void customAdShowsInItsContainerReusesItsViewAndClosesOnClick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        NativeAdData data = new NativeAdData("title", "desc", "go", null, new View(activity), null);
        List<AdStatus> statuses = new ArrayList<>();
        // The lambda records every status the render reports, in order.
        AdItemRender render = new AdItemRender(new CustomAdItem() {
            public String getName() { return "custom"; }
            public NativeAdData getNativeData() { return data; }
        }, status -> { statuses.add(status); return Unit.INSTANCE; });
        AdContainerWrap container = new AdContainerWrap(new IAdContainer() {
            public Activity getActivity() { return activity; }
            public FrameLayout getParent() { return parent; }
        });

        render.showNativeAd(container, null);
        View shown = parent.getChildAt(0);
        // A second show on the same container reuses the view already added: one child, the same
        // instance.
        render.showNativeAd(container, null);
        assertSame(shown, parent.getChildAt(0));
        assertEquals(1, parent.getChildCount());

        // The render installs this click listener. A click removes the view and reports only
        // CLOSE, not CLICK.
        data.getClickListener().onClick(shown);
        assertEquals(0, parent.getChildCount());
        assertEquals(List.of(AdStatus.CLOSE), statuses);
    }
}
