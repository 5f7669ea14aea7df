package analytics.joined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analysegdt;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analysett;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analyseum;
import com.bytedance.applog.AppLog;
import com.qq.gdt.action.GDTAction;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsEvents;
import app.cache.kv.KvPreferences;
import app.runtime.EventAgentHub;

/** The analytics providers started through their routes, and events reaching the agents. */
@RunWith(RobolectricTestRunner.class)
public class EventAgentsTest {

    @Before
    public void registerRoutes() {
        // Debug mode is switched on before init, as ARouter requires.
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
        // Providers that the app's start made are made again in each test.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$analyseum());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$analysegdt());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$analysett());
        // The SDK recorders are static lists, cleared so each test counts from zero.
        MobclickAgent.events.clear();
        GDTAction.actions.clear();
    }

    /**
     * Replaces the app's manifest meta-data, where the trackers read their keys.
     */
    private static void setMetaData(Bundle meta) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData = meta;
    }

    private static MobclickAgent.Event lastUmengEvent() {
        return MobclickAgent.events.get(MobclickAgent.events.size() - 1);
    }

    @Test
    public void umengRouteStartsUmengAndAppEventsReachIt() {
        ARouter.getInstance().build("/analyseum/umeng").navigation();

        // Navigating to the route creates the provider, which starts Umeng in manual page mode and
        // reports its own start first.
        assertTrue(UMConfigure.inited);
        assertEquals(MobclickAgent.PageMode.MANUAL, MobclickAgent.pageMode);
        assertEquals("A_init_youmeng", MobclickAgent.events.get(0).id);
        // Every event carries the common device parameters.
        assertTrue(MobclickAgent.events.get(0).params.keySet().containsAll(
                java.util.Arrays.asList("brand", "model", "sysVer", "os", "osui", "wall", "prjid")));

        AnalyticsEvents.instance.logHomeCartoonClick();
        assertEquals("Z_home_cartoon_click", lastUmengEvent().id);
        // The start event plus the click, nothing more.
        assertEquals(2, MobclickAgent.events.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // In manual page mode each resumed screen is recorded by its simple class name.
        assertTrue(MobclickAgent.pages.contains(activity.getClass().getSimpleName()));
    }

    @Test
    public void callerParametersOverrideDeviceParametersOnce() {
        ARouter.getInstance().build("/analyseum/umeng").navigation();
        Map<String, String> map = new HashMap<>();
        map.put("brand", "mine");
        map.put("step", "2");
        // The caller's brand replaces the device brand, the caller's other keys are added, and the
        // event is sent once.
        EventAgentHub.dispatch("pay", map);

        MobclickAgent.Event event = lastUmengEvent();
        assertEquals("pay", event.id);
        assertEquals("mine", event.params.get("brand"));
        assertEquals("2", event.params.get("step"));
        assertTrue(event.params.containsKey("model"));
        assertEquals(1, MobclickAgent.events.stream().filter(e -> e.id.equals("pay")).count());

        // An empty map is reported as a plain event, with the device parameters.
        EventAgentHub.dispatch("empty", new HashMap<>());
        assertTrue(lastUmengEvent().params.containsKey("brand"));
    }

    @Test
    public void gdtRouteLogsActivationOnceAndStartEachResume() {
        Bundle meta = new Bundle();
        // The GDT keys are read as strings from the meta-data.
        meta.putString("GDTAppId", "1110");
        meta.putString("GDTAppKey", "key");
        setMetaData(meta);
        ARouter.getInstance().build("/analysegdt/gdt").navigation();
        assertEquals("1110", GDTAction.appId);

        // Two screens resume: activation is logged once, a start on each.
        Robolectric.buildActivity(Activity.class).setup();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, GDTAction.actions.stream().filter("ACTIVATE_APP"::equals).count());
        assertEquals(2, GDTAction.actions.stream().filter("START_APP"::equals).count());
    }

    @Test
    public void gdtCountsAStartTheDayAfterTheLastAsRetention() {
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        analytics.channel.GdtAnalyse gdt = new analytics.channel.GdtAnalyse(RuntimeEnvironment.getApplication());
        // A last start exactly one day back counts as yesterday; two days back or now does not.
        KvPreferences.INSTANCE.putLong("ana:gdt:alive", System.currentTimeMillis() - day);
        assertTrue(gdt.isAliveYesterday());
        KvPreferences.INSTANCE.putLong("ana:gdt:alive", System.currentTimeMillis() - 2 * day);
        assertFalse(gdt.isAliveYesterday());
        KvPreferences.INSTANCE.putLong("ana:gdt:alive", System.currentTimeMillis());
        assertFalse(gdt.isAliveYesterday());
    }

    @Test
    public void gdtWithoutKeysStaysOff() {
        // The static app id is reset so a value from an earlier test cannot pass the check.
        GDTAction.appId = null;
        setMetaData(new Bundle());
        ARouter.getInstance().build("/analysegdt/gdt").navigation();
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(GDTAction.appId);
        assertTrue(GDTAction.actions.isEmpty());
    }

    @Test
    public void toutiaoRouteStartsAppLogWithTheManifestAppId() {
        AppLog.config = null;
        Bundle meta = new Bundle();
        // The id is stored as an int and handed to AppLog as the string "223344", with the channel
        // "default".
        meta.putInt("HEADLINE_APPID", 223344);
        setMetaData(meta);
        ARouter.getInstance().build("/analysett/toutiao").navigation();
        assertEquals("223344", AppLog.config.aid);
        assertEquals("default", AppLog.config.channel);
        // Starting AppLog also gives it a device id.
        assertFalse(AppLog.getDid().isEmpty());
    }

    @Test
    public void toutiaoWithoutAppIdLeavesAppLogOff() {
        AppLog.config = null;
        setMetaData(new Bundle());
        // Started directly, without the route; with no app id AppLog is never configured.
        new app.analytics2.ToutiaoTracker().init();
        assertNull(AppLog.config);
    }
}
