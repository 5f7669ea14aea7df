package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.ui.home.tab.TabModel;
import com.qq.ui.lottery.LotteryMainActivity;
import com.qq.v.wxh.MainActivity;
import com.app.main.tab.config.TabConfig;
import com.app.main.tab.config.TabItem;

import app.base.api.func.launch.AppFuncHandler;
import app.event.third.ThirdPartyConfig;
import app.lifecycle.ConfigManager;
import app.tab.model.TabOptManager;
import app.tabs.TabsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    public static class MinePage extends Fragment {
    }

    public static class CleanPage extends Fragment {
    }

    /** Stands for the areas that serve the mine and clean tabs' routes. */
    private static void registerTabRoutes() {
        // Without these routes the clean and mine tabs would get no fragment and be dropped, just
        // as news and video are.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/mine/fragment/home",
                RouteMeta.build(RouteType.FRAGMENT, MinePage.class, "/mine/fragment/home", "mine", null, -1, Integer.MIN_VALUE)));
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/vest_cleanup/fragment/home",
                RouteMeta.build(RouteType.FRAGMENT, CleanPage.class, "/vest_cleanup/fragment/home", "vest_cleanup", null, -1, Integer.MIN_VALUE)));
    }

    @Test
    public void mainScreenShowsTheTabsWhoseFragmentCameUp() {
        registerTabRoutes();
        // Routes must be registered before setup, because the tabs are resolved while the activity
        // is created.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TabModel> tabs = activity.getTabs();
        // The default config lists 300, 800, 801 and 102; the news and video tabs have no feed.
        assertEquals(2, tabs.size());
        assertEquals("300", tabs.get(0).getType());
        assertEquals("102", tabs.get(1).getType());
        assertEquals(2, activity.getTabLayout().getTabCount());
        // The bar keeps config order: clean (300) first, mine (102) second.
        assertEquals("清理", String.valueOf(activity.getTabLayout().getTabAt(0).getText()));
        assertEquals("我的", String.valueOf(activity.getTabLayout().getTabAt(1).getText()));
        // The fragment for the tab at index 0 is the first one loaded.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof CleanPage);

        // switchTab takes the tab type, not its position. 102 sits at index 1.
        activity.getTabsManager().switchTab(102);
        // The switch is posted, so the looper is idled before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertTrue(activity.getTabLayout().getTabAt(1).isSelected());
    }

    @Test
    public void broadcastActionsSwitchTabs() {
        registerTabRoutes();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity);
        // The clean action selects index 0.
        broadcasts.sendBroadcast(new Intent("wifi_action_clean"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getViewPager().getCurrentItem());
        // Moving to index 1 first makes the ignored money broadcast observable.
        activity.getViewPager().setCurrentItem(1);
        // A tab that is not in the bar (money, 200) leaves the selection as it is.
        broadcasts.sendBroadcast(new Intent("wifi_action_money"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        // An ignored broadcast leaves later ones working.
        broadcasts.sendBroadcast(new Intent("wifi_action_clean"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getViewPager().getCurrentItem());
    }

    @Test
    public void tabConfigRules() {
        TabOptManager tabs = TabOptManager.Companion.getInstance();
        // Type 300 maps to 3, and an unknown type maps to 0.
        assertEquals(3, tabs.getTabValue(300));
        assertEquals(0, tabs.getTabValue(999));
        // The default list has no money tab, so its index is -1.
        assertEquals(-1, TabsHelper.instance.indexOfTab(tabs.getDefaultTabList(), "200"));
        // The money tab (200) shows only when the online settings switch it on.
        TabItem money = TabConfig.Companion.parse("{\"data\":[{\"t\":200}]}").getItems().get(0);
        assertTrue(tabs.shouldSkip(money));
        // Type 102 is not skipped, even with "st" set to 1.
        TabItem hidden = TabConfig.Companion.parse("{\"data\":[{\"t\":102, \"st\":1}]}").getItems().get(0);
        assertFalse(tabs.shouldSkip(hidden));
    }

    @Test
    public void appLaunchHookOpensTheMainScreenWithTheLinkOnlyAndTheLinkOpensItsPage() throws Exception {
        registerTabRoutes();
        // The splash is only created; it just needs to be an activity that can start others.
        Activity splash = Robolectric.buildActivity(Activity.class).create().get();
        // The hooks the splash's redirectToMain asks the application for.
        AppFuncHandler hooks = ((ThirdPartyConfig) ConfigManager.getInstance().getApp()).widgetTools();
        // The "x" action is dropped; only the link is carried to the main screen, as checked
        // below.
        hooks.launchActivity(splash, new Intent("x").setData(Uri.parse("vdg://open/lottery")));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vdg://open/lottery", started.getDataString());
        assertEquals(null, started.getAction());
        // On a cold start the link is routed once the tabs have loaded, through the main screen's
        // receiver. Earlier tests' main screens are never destroyed and would take the broadcast,
        // and the router keeps the first test's application: both start over here.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With the static instance cleared, the next getInstance builds a fresh manager with no
        // receivers.
        broadcasts.set(null, null);
        ARouter.getInstance().destroy();
        // Re-initialising binds the router to this test's application, where the started page is
        // recorded.
        ARouter.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class, started).setup();
        // Lets the tabs load so the main screen's receiver routes the link.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LotteryMainActivity.class.getName(), page.getComponent().getClassName());
    }
}
