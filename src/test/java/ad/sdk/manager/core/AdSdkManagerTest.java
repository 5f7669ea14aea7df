/*
 * Robolectric tests that drive AdSdkManager end to end. loadAD finds an adapter by the item's
 * agent and the main looper is drained so loading finishes. openAd or openAdByJson then places the
 * ad in a container layout named after its openType, and closing empties it, while the item's
 * status moves from READY through SHOW to CLOSING. The manager is one singleton for every test, so
 * setup clears its ad params and shared lists are compared against counts taken first.
 */
package ad.sdk.manager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilavan.track.TrackManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.nativeview.MixNativeBannerView;
import ad.nativeview.NativeAdRenderer;
import ad.nativeview.NativeMsgView;
import ad.nativeview.NativePlaqueView;
import ad.nativeview.PlaqueNativeData;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {
    private AdSdkManager manager;
    private Activity activity;

    /** The App's start hands AdSdkManager the Application (through SdkBridge and ADManager), and each resumed screen. */
    @Before
    public void startSdk() {
        manager = AdSdkManager.getSdkInstance();
        // Clearing adParams stops items loaded by an earlier test from being found by id here.
        manager.adParams.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The JSON is the shape loadAD takes; the same string later finds the loaded AdItem through
     * getAdParamByJson and opens or closes it through openAdByJson and closeAdByJson.
     */
    private static String item(int id, String type, String openType, String position) throws Exception {
        return new JSONObject().put("id", "" + id).put("agent", "placeholder").put("type", type)
                .put("openType", openType).put("positionName", position).put("status", "1").toString();
    }

    private static String open(String json) throws Exception {
        // Adds the placement values an open needs, all as strings like every other field.
        return new JSONObject(json).put("width", "600").put("height", "0").put("x", "0").put("y", "100").toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, root first: collects root and every descendant that is an instance of type.
     */
    private static List<View> all(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static boolean showsText(View root, String text) {
        for (View view : all(root, TextView.class)) {
            // contentEquals, since getText() returns a CharSequence that need not be a String.
            if (text.contentEquals(((TextView) view).getText())) return true;
        }
        return false;
    }

    @Test
    public void splashAdIsLoadedAndShownThroughTheAdapter() throws Exception {
        // The manager already holds the Application and the resumed activity, and an adapter is
        // registered under the agent name the items use.
        assertSame(RuntimeEnvironment.getApplication(), manager.getApplication());
        assertSame(activity, manager.getCurrentActivity());
        assertNotNull(manager.findAdapter("placeholder"));
        String json = item(1, "splash", "splash", "splash");
        manager.loadAD(json);
        idle();
        // The same JSON string finds the AdItem that loadAD created.
        AdItem loaded = manager.getAdParamByJson(json);
        assertEquals(AdItem.STATE_READY, loaded.getStatusCode());

        manager.openAdByJson(json);
        idle();
        FrameLayout splash = manager.getContainerLayout("splash");
        assertEquals(1, splash.getChildCount());
        assertTrue(showsText(splash, "Ad · splash"));
        assertEquals(AdItem.AdStatus.SHOW, loaded.status);

        manager.closeAdByJson(json);
        idle();
        assertEquals(0, splash.getChildCount());
        assertEquals(AdItem.STATE_CLOSING, loaded.getStatusCode());
    }

    @Test
    public void nativeMessageAdShowsTitleMediaAndButton() throws Exception {
        String json = item(2, "msg", "msg", "home_msg");
        manager.loadAD(json);
        idle();
        assertNotNull(manager.nativeDataCache.get(2));

        // openAd takes the item map parsed from the JSON with placement added and shows at once:
        // it returns true and the view is in the container with no idling.
        assertTrue(manager.openAd(new AdItem(manager.parseJsonToMap(open(json))), null));
        FrameLayout msg = manager.getContainerLayout("msg");
        NativeMsgView view = (NativeMsgView) msg.getChildAt(0);
        assertTrue(showsText(view, "Placeholder ad"));
        assertTrue(showsText(view, "立即下载"));
        assertTrue(showsText(view, "Ad · msg"));

        // Tracking events from earlier tests stay in the singleton, so only growth past this count
        // is checked.
        int clicks = TrackManager.getInstance().events.size();
        view.performClick();
        view.performClick();
        view.performClick();
        // Every click counts: three clicks give clickCount 3 on the stored item.
        assertEquals(3, manager.getAdParam(2).clickCount);
        assertTrue(TrackManager.getInstance().events.size() > clicks);

        // Message ads are closed through the renderer by positionName.
        NativeAdRenderer.getInstance().closeMsgById("home_msg");
        assertEquals(0, msg.getChildCount());
    }

    @Test
    public void nativeBannerAndPlaqueOpenInTheirContainers() throws Exception {
        // Type "msg" with openType "banner": the openType picks the "banner" container and the
        // mixed banner view.
        String banner = item(3, "msg", "banner", "home_banner");
        manager.loadAD(banner);
        idle();
        manager.openAdByJson(banner);
        idle();
        FrameLayout bannerLayout = manager.getContainerLayout("banner");
        MixNativeBannerView mix = (MixNativeBannerView) bannerLayout.getChildAt(0);
        assertTrue(showsText(mix, "Placeholder ad"));
        // Shown on the same activity it was opened on, so the manager reports no banner activity
        // change.
        assertFalse(manager.isBannerActivityChanged());
        manager.closeAdByJson(banner);
        idle();
        assertEquals(0, bannerLayout.getChildCount());

        String plaque = item(4, "msg", "plaque", "home_plaque");
        manager.loadAD(plaque);
        idle();
        manager.openAdByJson(plaque);
        idle();
        // While shown, the plaque view is held in the manager's plaqueAd field and parented to the
        // "plaque" container.
        NativePlaqueView plaqueView = manager.plaqueAd;
        assertSame(manager.getContainerLayout("plaque"), plaqueView.getParent());
        assertTrue(showsText(plaqueView, "立即下载"));
        manager.closeAdByJson(plaque);
        idle();
        // Closing clears the field and detaches the view.
        assertNull(manager.plaqueAd);
        assertNull(plaqueView.getParent());
    }

    @Test
    public void reusedBannerShowsTheTitleOfTheNextAd() throws Exception {
        String banner = item(6, "msg", "banner", "home_banner");
        manager.loadAD(banner);
        idle();
        ((PlaqueNativeData) manager.nativeDataCache.get(6)).setTitle(null);
        // The first ad is opened with its title cleared; the banner view read at the end must then
        // show the title of the reloaded ad.
        manager.openAdByJson(banner);
        idle();
        // No idle between close and the new load, so both run before the looper is drained.
        manager.closeAdByJson(banner);
        manager.loadAD(banner);
        idle();
        manager.openAdByJson(banner);
        idle();
        MixNativeBannerView mix = (MixNativeBannerView) manager.getContainerLayout("banner").getChildAt(0);
        assertEquals(View.VISIBLE, mix.titleView.getVisibility());
    }

    @Test
    public void unknownAgentFailsTheLoad() throws Exception {
        // No adapter is registered for "nobody", so the load ends with LOADFAIL.
        String json = new JSONObject(item(5, "splash", "splash", "splash")).put("agent", "nobody").toString();
        manager.loadAD(json);
        idle();
        assertEquals(AdItem.AdStatus.LOADFAIL, manager.getAdParamByJson(json).status);
        // Id 99 was never loaded, so opening it returns false.
        assertFalse(manager.openAd(new AdItem(manager.parseJsonToMap(item(99, "msg", "msg", "none"))), null));
    }
}
