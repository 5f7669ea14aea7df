package dpweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ui.main.data.MineRepository;
import com.app.ui.main.model.MineMenuItem;
import com.google.gson.Gson;
import com.libVigame.draw.WbLuckyDrawWeb;
import com.qq.v.wxh.MainActivity;
import com.qq.webdraw.host.WebDrawActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.AdSdkManager;
import app.config.model.AdConfig;
import app.mine.viewmodel.MineViewModel;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;

/** The lucky-draw page (/h5/play) from the mine page and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {

    private static void phone(String on) {
        // The draw is allowed only when the online config's "phone" is "1". With "0" it shows a
        // toast instead.
        AppConfig config = new AppConfig();
        config.settings = new Gson().fromJson("{\"phone\":\"" + on + "\"}", AdConfig.class);
        OnlineConfig.INSTANCE.setCachedData(config);
    }

    private static WebView page(WebDrawActivity activity) {
        // The WebView is the first child of the content view's first child.
        return (WebView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void mineDrawEntryOpensTheDrawPageWhichLoadsAndClosesByBack() {
        // Cleared so this test starts from the same static state whatever ran before.
        WbLuckyDrawWeb.oOO0OO0 = null;
        System.setProperty("vigame.draw.url", "http://127.0.0.1:8089/draw.html");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineViewModel viewModel = new MineViewModel(new MineRepository(activity));
        phone("0");
        viewModel.onItemClick(activity, null, 2, new MineMenuItem(2, "抽奖", 0, ""));
        // The toast is posted to the main looper, so it appears only after an idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("对不起,暂不支持抽奖", ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A refused draw starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        phone("1");
        viewModel.onItemClick(activity, null, 2, new MineMenuItem(2, "抽奖", 0, ""));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDrawActivity.class.getName(), intent.getComponent().getClassName());
        WebDrawActivity draw = Robolectric.buildActivity(WebDrawActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:8089/draw.html", shadowOf(page(draw)).getLastLoadedUrl());
        // Back alone does not close the page. The root's second child, a button, does.
        draw.onBackPressed();
        assertFalse(draw.isFinishing());
        ViewGroup root = (ViewGroup) ((ViewGroup) draw.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) root.getChildAt(1)).performClick();
        assertTrue(draw.isFinishing());
    }

    @Test
    public void mainScreenDrawActionOpensThePageAtTheGivenUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("wifi_action_lottery_h5"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDrawActivity.class.getName(), intent.getComponent().getClassName());
        // The openUrl query value is encoded here, and the page loads the decoded URL.
        intent.setData(Uri.parse("vigame://draw?openUrl=" + Uri.encode("http://127.0.0.1:8089/day.html")));
        WebDrawActivity draw = Robolectric.buildActivity(WebDrawActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:8089/day.html", shadowOf(page(draw)).getLastLoadedUrl());
    }

    /** The page's ad calls reach the ad core; a click on a splash ad closes it (WebDrawActivity's ad listener). */
    @Test
    public void pageOpensReadyAdsAndAClickedSplashCloses() throws Exception {
        AdSdkManager manager = AdSdkManager.getSdkInstance();
        Robolectric.buildActivity(android.app.Activity.class).setup();
        // The id 71 is what getAdParam looks up later. "draw_splash" is the position the page asks
        // about.
        manager.loadAD(new JSONObject().put("id", "71").put("agent", "placeholder").put("type", "splash")
                .put("openType", "splash").put("positionName", "draw_splash").put("status", "1").toString());
        shadowOf(Looper.getMainLooper()).idle();
        WebDrawActivity draw = Robolectric.buildActivity(WebDrawActivity.class).setup().get();
        // "WbWebDraw" is the name the page's JavaScript uses to reach this object.
        Object page = shadowOf(page(draw)).getJavascriptInterface("WbWebDraw");
        Method isAdReady = page.getClass().getMethod("isAdReady", String.class);
        // The interface class may not be public. Calling even its public methods through
        // reflection then needs access turned on.
        isAdReady.setAccessible(true);
        // A position with no loaded ad is not ready.
        assertFalse((Boolean) isAdReady.invoke(page, "draw_none"));
        assertTrue((Boolean) isAdReady.invoke(page, "draw_splash"));
        Method openAd = page.getClass().getMethod("openAd", String.class);
        openAd.setAccessible(true);
        openAd.invoke(page, "draw_splash");
        shadowOf(Looper.getMainLooper()).idle();
        AdItem ad = manager.getAdParam(71);
        assertEquals(AdItem.STATE_SHOWING, ad.getStatusCode());
        ad.onClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_CLOSING, ad.getStatusCode());
    }
}
