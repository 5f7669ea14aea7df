package dpweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.bytedance.sdk.dp.proguard.core.ActivateTracker;
import com.bytedance.sdk.dp.proguard.core.ContextHolder;
import com.bytedance.sdk.dp.proguard.core.DPWidgetFactoryImpl;
import com.bytedance.sdk.dp.proguard.core.LuckCallbackHolder;
import com.bytedance.sdk.dp.proguard.core.PrivacyControllerHolder;
import com.bytedance.sdk.dp.proguard.core.ServerTimeOffset;
import com.bytedance.sdk.dp.proguard.core.SharedPrefsStore;
import com.bytedance.sdk.dp.proguard.draw.DrawWidget;
import com.bytedance.sdk.dp.proguard.event.EventReporter;
import com.bytedance.sdk.dp.proguard.newsdetail.NewsDetailManager;
import com.bytedance.sdk.dp.proguard.utils.PushManager;
import com.bytedance.sdk.dp.proguard.videocard.VideoCardManager;
import com.bytedance.sdk.dp.proguard.videosinglecard.VideoSingleCardManager;
import com.tz.gg.pipe.h5.H5Play;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** The content SDK's widget factory, activation report, server time, stores and hooks; the /h5/play route. */
@RunWith(RobolectricTestRunner.class)
public class DpSdkPartsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void holdThisApp() {
        // The SDK parts read the app context from this holder, so it is set before every test.
        ContextHolder.setContext(app);
    }

    @Test
    public void widgetFactoryDefaultsMissingParamsAndPicksEachCardKind() {
        // Every load call passes null params, and the factory substitutes defaults, which is why
        // lastParams is non-null.
        DPWidgetFactoryImpl factory = DPWidgetFactoryImpl.instance;
        assertNotNull(((DrawWidget) factory.createDraw(null)).params);
        factory.loadSmallVideoCard(null, null);
        // The small video card uses kind 2 and the plain video card kind 1. The single card uses
        // 0, and its news variant 1.
        assertEquals(2, VideoCardManager.getInstance().lastKind);
        assertNotNull(VideoCardManager.getInstance().lastParams);
        factory.loadVideoCard(null, null);
        assertEquals(1, VideoCardManager.getInstance().lastKind);
        factory.loadVideoSingleCard(null, null);
        assertEquals(0, VideoSingleCardManager.getInstance().lastKind);
        factory.loadVideoSingleCard4News(null, null);
        assertEquals(1, VideoSingleCardManager.getInstance().lastKind);
        factory.enterNewsDetail(null, 3, "group-1");
        assertEquals("group-1", NewsDetailManager.getInstance().lastGroup);
        assertNotNull(NewsDetailManager.getInstance().lastParams);
        // Push is the one entry that hands null params on as they are.
        factory.pushNews(null);
        assertNull(PushManager.lastParams);
    }

    @Test
    public void activationIsReportedOnceVisibleAndAtMostThreeTimesADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        int before = EventReporter.SENT.size();
        // The view is not attached yet, so three seconds pass with no report.
        ActivateTracker hidden = new ActivateTracker(view, "hotsoon_video");
        hidden.startTracking("card");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before, EventReporter.SENT.size());

        // Attaching it at 100 by 100 and laying it out makes it visible, and the pending tracking
        // then reports once.
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(before + 1, EventReporter.SENT.size());
        // The report carries the style given to startTracking and the category given to the
        // tracker.
        assertEquals("card", EventReporter.SENT.get(before).optString("content_style"));
        assertEquals("hotsoon_video", EventReporter.SENT.get(before).optString("category"));

        // Three direct calls add only two more reports. The earlier report counts toward the daily
        // limit of three.
        hidden.reportActivate("card");
        hidden.reportActivate("card");
        hidden.reportActivate("card");
        assertEquals(before + 3, EventReporter.SENT.size());
        // An empty category sends nothing.
        new ActivateTracker(view, "").reportActivate("card");
        assertEquals(before + 3, EventReporter.SENT.size());
    }

    @Test
    public void serverTimeOffsetIsKept() {
        // An offset of 60000 ms is set. Server time is read before the local clock, so the gap is
        // at most 60000 and only slightly less.
        ServerTimeOffset.getInstance().setOffset(60_000L);
        long diff = ServerTimeOffset.getInstance().getCurrentServerTime() - System.currentTimeMillis();
        assertTrue(diff > 59_000L && diff <= 60_000L);
        // The offset is also stored under "time_diff".
        assertEquals(60_000L, SharedPrefsStore.getTimeDiffPrefs().getLong("time_diff", 0L));
    }

    @Test
    public void clearingLegacyPrefsDropsOnlyTheSdksStores() {
        SharedPrefsStore.getGuidePrefs().putString("seen", "1");
        // commit writes the files synchronously, so they exist before the checks.
        app.getSharedPreferences("host_store", Context.MODE_PRIVATE).edit().putString("k", "v").commit();
        app.getSharedPreferences("DPSdk-token", Context.MODE_PRIVATE).edit().putString("tk", "t").commit();
        shadowOf(Looper.getMainLooper()).idle();
        File dir = new File(app.getDataDir(), "shared_prefs");
        assertTrue(new File(dir, "DPSdk-token.xml").exists());
        // The host's store survives. Only the SDK's store is deleted, and its token reads as empty
        // afterwards.
        SharedPrefsStore.clearLegacyPrefs();
        assertTrue(new File(dir, "host_store.xml").exists());
        assertTrue(!new File(dir, "DPSdk-token.xml").exists());
        assertNull(SharedPrefsStore.getTokenPrefs().getString("tk"));
    }

    @Test
    public void hooksFallBackWhenTheHostGaveNone() {
        // With no callback, getLuckView returns null.
        LuckCallbackHolder.luckCallback = null;
        assertNull(LuckCallbackHolder.getLuckView(app, 100));
        View luck = new View(app);
        LuckCallbackHolder.luckCallback = (context, width) -> width == 100 ? luck : null;
        assertSame(luck, LuckCallbackHolder.getLuckView(app, 100));

        // With no controller set, the default singleton is returned.
        PrivacyControllerHolder.privacyController = null;
        assertSame(PrivacyControllerHolder.DefaultPrivacyController.getInstance(),
                PrivacyControllerHolder.getPrivacyController());
        IDPPrivacyController own = new IDPPrivacyController() {
        };
        PrivacyControllerHolder.privacyController = own;
        assertSame(own, PrivacyControllerHolder.getPrivacyController());
    }

    @Test
    public void h5PlayRouteOpensTheLuckyDrawPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // /h5/play resolves to H5Play, and play starts WebDrawActivity from the given activity.
        H5Play play = (H5Play) ARouter.getInstance().build("/h5/play").navigation();
        play.play(activity);
        assertEquals("com.qq.webdraw.host.WebDrawActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
