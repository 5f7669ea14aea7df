package app.ads.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmbedControllerTest {
    private final List<String> fetched = new ArrayList<>();
    private final EmbedController controller = new EmbedController();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());
    /**
     * The bridge and the test share one controller, so the listener set on the controller sees
     * what the page asks for.
     */
    private final JsBridge bridge = new JsBridge(controller);

    private void display(String param) throws Throwable {
        bridge.displayNativeAd(param);
        // displayNativeAd works through the main looper. Idling it makes the container exist
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageAdPositionGetsAContainerThatTheFetcherFills() throws Throwable {
        bridge.setWebView(webView);
        display("{\"top\":120,\"left\":10}");
        FrameLayout box = (FrameLayout) webView.getChildAt(0);
        float density = webView.getResources().getDisplayMetrics().density;
        // Page positions are in dp and the translation is in px. At density 2, top 120 becomes 240
        // px.
        assertEquals(120 * density, box.getTranslationY(), 0.01f);
        assertEquals(10 * density, box.getTranslationX(), 0.01f);
        assertTrue(fetched.isEmpty());
        // A listener set later fills the containers already placed, the bottom one too.
        controller.attachBottomContainer(new FrameLayout(RuntimeEnvironment.getApplication()));
        controller.setFetchListener((container, closeable, to) -> fetched.add(to + ":" + (container == box)));
        // The inner container is filled first, then the bottom one. Only the inner one is the box
        // the page placed.
        assertEquals("[INNER_EMBED:true, BOTTOM_BOX:false]", fetched.toString());
    }

    @Test
    public void topEdgeClearsAndBadParamsAreIgnored() throws Throwable {
        bridge.setWebView(webView);
        controller.setFetchListener((container, closeable, to) -> fetched.add(to.name()));
        display("{\"top\":5,\"left\":0}");
        assertEquals(1, webView.getChildCount());
        display("not json");
        display("");
        assertEquals(1, webView.getChildCount());
        // A top of 0 removes the container that was placed.
        display("{\"top\":0,\"left\":0}");
        assertEquals(0, webView.getChildCount());
        // Only the first display reaches the fetcher. Bad params and the clear add nothing.
        assertEquals("[INNER_EMBED]", fetched.toString());
    }
}
