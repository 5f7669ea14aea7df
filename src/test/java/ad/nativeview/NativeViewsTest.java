/*
 * Robolectric tests for the native ad templates built by NativeAdRenderer and by the plaque and
 * banner views. Each test feeds an ad item's JSON through AdSdkManager.loadAD and drains the main
 * looper so the load finishes. It then takes the resulting PlaqueNativeData from the manager's
 * nativeDataCache. openMsg picks a template from the item's subStyle and adds it to the "msg"
 * container, where the newest view is the last child; the dialog and banner views are bound
 * directly.
 */
package ad.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

@RunWith(RobolectricTestRunner.class)
public class NativeViewsTest {
    private AdSdkManager manager;
    private Activity activity;

    /** The App's start has handed AdSdkManager the Application; the resumed screen becomes its activity. */
    @Before
    public void startSdk() {
        manager = AdSdkManager.getSdkInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a "msg"-style item whose id, positionName ("pos" + id) and subStyle come from the
     * arguments, loads it, and returns the cached data keyed by that int id; the cast expects
     * PlaqueNativeData there.
     */
    private PlaqueNativeData data(int id, String type, String openType, int subStyle) throws Exception {
        String json = new JSONObject().put("id", "" + id).put("agent", "placeholder").put("type", type)
                .put("openType", openType).put("positionName", "pos" + id).put("status", "1")
                .put("subStyle", "" + subStyle).put("width", "600").put("height", "0").put("x", "0").put("y", "0").toString();
        manager.loadAD(json);
        // The load completes through main-looper work, so the looper is drained before the cache
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (PlaqueNativeData) manager.nativeDataCache.get(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void messageTemplatesFollowTheSubStyle() throws Exception {
        FrameLayout msg = manager.getContainerLayout("msg");
        NativeAdRenderer renderer = NativeAdRenderer.getInstance();

        renderer.openMsg(data(11, "msg", "msg", 1), 600, 0, 0, 0);
        // Templates stack in the container, so each check reads the last child, the one just
        // added.
        FullscreenNativeView fullscreen = (FullscreenNativeView) msg.getChildAt(msg.getChildCount() - 1);
        assertEquals("Placeholder ad", text(fullscreen, R.id.tv_tittle));
        assertEquals("立即下载", text(fullscreen, R.id.tv_btn));
        // subStyle 1 places the item's media view into media_container as its only child.
        assertEquals(1, ((FrameLayout) fullscreen.findViewById(R.id.media_container)).getChildCount());

        PlaqueNativeData twoImages = data(12, "msg", "msg", 2);
        // With the media view cleared, the picture template has only the two bitmaps registered
        // below, keyed by the item's ADParam, to draw.
        twoImages.setMediaView(null);
        Bitmap image = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        renderer.bitmaps.put(twoImages.getADParam(), java.util.List.of(image, image));
        renderer.openMsg(twoImages, 600, 0, 0, 0);
        PictureMsgView picture = (PictureMsgView) msg.getChildAt(msg.getChildCount() - 1);
        FrameLayout pictureMedia = picture.findViewById(R.id.fl_mediaViewContainer);
        // The first child of the media frame holds one view per bitmap: two here.
        assertEquals(2, ((android.view.ViewGroup) pictureMedia.getChildAt(0)).getChildCount());
        // subStyle 2 sizes the view at half its width: a width of 600 gives height 300.
        assertEquals(picture.getLayoutParams().width / 2, picture.getLayoutParams().height);

        renderer.openMsg(data(13, "msg", "msg", 3), 600, 0, 0, 0);
        NativeMsgView corner = (NativeMsgView) msg.getChildAt(msg.getChildCount() - 1);
        // subStyle 3 gives the corner template, identified by its RightBottom id.
        assertEquals(R.id.dn_id_msg_RightBottom, corner.getId());
        assertEquals("Placeholder ad", text(corner, R.id.tv_tittle));
        // Height is three quarters of width, multiplied before the integer division: a width of
        // 600 gives 1800 / 4 = 450.
        assertEquals(3 * corner.getLayoutParams().width / 4, corner.getLayoutParams().height);

        // Closing goes by positionName, not id; it drops the view from the renderer's views map
        // and detaches it.
        renderer.closeMsgById("pos13");
        assertFalse(renderer.views.containsKey(corner));
        assertNull(corner.getParent());
    }

    @Test
    public void fullScreenTemplateReportsTheShow() throws Exception {
        PlaqueNativeData ad = data(16, "msg", "msg", 1);
        NativeAdRenderer.getInstance().openMsg(ad, 600, 0, 0, 0);
        // Opening the full-screen template alone marks the item's ADParam as SHOW, with no open
        // call on the manager.
        assertEquals(AdItem.AdStatus.SHOW, ad.getADParam().status);
    }

    @Test
    public void openingWithoutImagesOrMediaFails() throws Exception {
        PlaqueNativeData empty = data(14, "msg", "msg", 0);
        // subStyle 0 with no media view and no bitmaps for this item leaves openMsg nothing to
        // show, so the container stays empty.
        empty.setMediaView(null);
        NativeAdRenderer.getInstance().openMsg(empty, 600, 0, 0, 0);
        assertEquals(0, manager.getContainerLayout("msg").getChildCount());
    }

    @Test
    public void plaqueDialogAndSimpleBannerShowTheAd() throws Exception {
        // Type "natPlaque" with openType "plaque"; the same data then feeds both the dialog and
        // the banner.
        PlaqueNativeData ad = data(15, "natPlaque", "plaque", 0);
        PlaqueDialogView dialogView = new PlaqueDialogView(activity);
        AtomicBoolean closed = new AtomicBoolean();
        dialogView.setClickCloseListener(() -> closed.set(true));
        // bindAd shows the dialog at once, so it is already showing before the looper runs.
        dialogView.bindAd(ad, 600, 400);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Placeholder ad", text(dialogView, R.id.tv_tittle));
        // The close button both dismisses the dialog and calls the listener set above.
        dialogView.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(closed.get());

        FrameLayout host = new FrameLayout(activity);
        activity.setContentView(host);
        NativeBannerView banner = new NativeBannerView(activity);
        // The banner gets a parent before binding, since its close button below removes it from
        // that parent.
        host.addView(banner);
        banner.bind(ad, true, true);
        assertEquals("立即下载", text(banner, R.id.tv_btn));
        assertEquals(View.VISIBLE, banner.findViewById(R.id.tv_btn).getVisibility());
        banner.findViewById(R.id.img_close).performClick();
        assertEquals(0, host.getChildCount());
    }
}
