package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.newsfeed.tab.RouteFragmentObservable;
import app.overlay.HeaderLayout;
import app.overlay.OverlayHost;
import app.router.UrlRouter;

@RunWith(RobolectricTestRunner.class)
public class MainRoutingTest {
    public static class Page extends Fragment {
    }

    @Test
    public void routeObservableEmitsTheRoutedFragmentOrFails() {
        // Registers the route by hand so the test does not depend on annotation-generated route
        // groups.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/test/fragment/page",
                RouteMeta.build(RouteType.FRAGMENT, Page.class, "/test/fragment/page", "test", null, -1, Integer.MIN_VALUE)));
        // toList collects every emission. Exactly one fragment is expected for a path.
        List<Fragment> found = new RouteFragmentObservable("/test/fragment/page").toList().blockingGet();
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof Page);

        // An unknown path fails with a NullPointerException whose message names the path.
        try {
            new RouteFragmentObservable("/nothing/fragment/here").blockingFirst();
            fail();
        } catch (NullPointerException error) {
            assertEquals("no fragment found, by path (/nothing/fragment/here)", error.getMessage());
        }
    }

    @Test
    public void urlRouterLogsNewsAsInfoAndTheRestAsDebug() {
        // Type 4 (news) is logged at INFO and other types at DEBUG. The tag is "http:" followed by
        // the host argument.
        new UrlRouter().navigate(4, "news.example", "open news");
        new UrlRouter().navigate(1, "page.example", "open page");
        List<ShadowLog.LogItem> news = ShadowLog.getLogsForTag("http:news.example");
        assertEquals(Log.INFO, news.get(0).type);
        assertEquals("open news", news.get(0).msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("http:page.example").get(0).type);
    }

    @Test
    public void overlayHostAddsOneReusableHeader() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        OverlayHost host = new OverlayHost();
        // attach adds the header as the parent's first child.
        host.attach(parent.getContext(), parent);
        HeaderLayout header = (HeaderLayout) host.getView();
        assertSame(header, parent.getChildAt(0));
        header.setMoney("12\u5143");
        assertEquals("12\u5143", ((TextView) header.getMoneyView()).getText().toString());
        // Attaching again after the parent is cleared re-adds the same header instance rather than
        // a new one.
        parent.removeAllViews();
        host.attach(parent.getContext(), parent);
        assertSame(header, parent.getChildAt(0));
    }
}
