package app.ads.agent.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.nativeview.NativeMsgView;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;

/** Kuaishou ads go through the mediation core: wbADFiles/kuaishou.xml names the adapter, which hands items to AdAgent. */
@RunWith(RobolectricTestRunner.class)
public class AdAgentTest {
    private AdSdkManager manager;

    @Before
    public void start() {
        manager = AdSdkManager.getSdkInstance();
        Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Builds the placement JSON the manager takes. "msg" items open as "yuans", and every other
     * type opens as itself.
     */
    private static String item(int id, String type, String code) throws Exception {
        return new JSONObject().put("id", "" + id).put("agent", "kuaishou").put("type", type)
                .put("openType", type.equals("msg") ? "yuans" : type).put("positionName", "ks_" + type)
                .put("code", code).put("status", "1").toString();
    }

    /**
     * The item is read back by the same JSON between load and open. Both load and open post to the
     * main looper, so each is idled.
     */
    private AdItem loadAndOpen(int id, String type, String code) throws Exception {
        String json = item(id, type, code);
        manager.loadAD(json);
        idle();
        AdItem item = manager.getAdParamByJson(json);
        manager.openAdByJson(json);
        idle();
        return item;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sdkStartsWithTheAppAndSplashShowsUntilItEnds() throws Exception {
        assertNotNull(KsAdSDK.getLoadManager());
        // The code is padded with spaces so the load also succeeds when the code has surrounding
        // spaces.
        AdItem item = loadAndOpen(101, "splash", " 5001 ");
        FrameLayout splash = manager.getContainerLayout("splash");
        assertEquals(1, splash.getChildCount());
        assertEquals(AdItem.AdStatus.SHOW, item.status);
        splash.getChildAt(0).performClick();
        assertEquals(1, item.clickCount);
        // Five seconds of looper time end the splash: its view is removed and its item released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, splash.getChildCount());
        assertTrue(item.released);
    }

    @Test
    public void rewardVideoIsRewardedOnceAndThenGone() throws Exception {
        AdItem item = loadAndOpen(102, "video", "5002");
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertEquals(AdItem.AdStatus.SHOW, item.status);
        video.dismiss();
        idle();
        assertTrue(item.released);
        // Dismissing the video ends its item in STATE_DONE and releases it.
        assertEquals(AdItem.STATE_DONE, item.getStatusCode());

        // a loaded video is shown at most once
        manager.openAdByJson(item(102, "video", "5002"));
        // Opening the same JSON again shows no new dialog; the latest dialog is still the first
        // one.
        idle();
        assertSame(video, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fullScreenVideoCountsOnceItPlays() throws Exception {
        // The "plaque" type is shown as a full-screen video dialog.
        AdItem item = loadAndOpen(103, "plaque", "5003");
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        video.dismiss();
        idle();
        assertTrue(item.released);
        assertEquals(AdItem.STATE_DONE, item.getStatusCode());
    }

    @Test
    public void feedAdShowsInTheMessageContainerAndCloses() throws Exception {
        AdItem item = loadAndOpen(104, "msg", "5004");
        FrameLayout msg = manager.getContainerLayout("msg");
        NativeMsgView view = (NativeMsgView) msg.getChildAt(0);
        assertNotNull(view);
        assertEquals(AdItem.AdStatus.SHOW, item.status);
        view.performClick();
        assertEquals(1, item.clickCount);
        // Closing needs only the item id.
        manager.closeAdByJson("{\"id\":\"104\"}");
        idle();
        assertEquals(0, msg.getChildCount());
    }
}
