package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.runtime.SdkManager;
import app.ui.base.util.FeatureGate;
import app.ui.base.util.FragmentRouter;
import app.ui.base.util.ViewClickKt;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class UiBaseUtilTest {

    /** launch-12: a second tap within 500 ms is dropped, a later one goes through. */
    @Test
    public void onceClickDropsRepeatTaps() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        // The Kotlin lambda returns Unit, so Java must return Unit.INSTANCE.
        ViewClickKt.onceClick(view, v -> {
            clicks.incrementAndGet();
            return Unit.INSTANCE;
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks.get());
        // This is a real sleep of 600 ms, past the 500 ms window. Thread.sleep moves wall-clock
        // time, not the paused looper's clock.
        Thread.sleep(600);
        view.performClick();
        assertEquals(2, clicks.get());
    }

    /** launch-11: the container route gets the fragment path, and the block's extras go along. */
    @Test
    public void startTitleFragmentOpensTheContainerWithThePath() {
        // Registers the container route by hand so navigation resolves to a plain Activity.
        ARouter.getInstance().addRouteGroup((Map<String, RouteMeta> atlas) ->
                atlas.put("/open/activity/container_title", RouteMeta.build(RouteType.ACTIVITY,
                        Activity.class, "/open/activity/container_title", "open", null, -1, 0)));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentRouter.startTitleFragment(activity, "/app/fragment/x", postcard -> {
            postcard.withInt("n", 3);
            return Unit.INSTANCE;
        });
        // The started intent must carry the fragment path under "fragment:path" and also every
        // extra set in the block.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        Bundle extras = started.getExtras();
        assertEquals("/app/fragment/x", extras.getString("fragment:path"));
        assertEquals(3, extras.getInt("n"));
    }

    /** launch-10: the gate follows the SDK's AD_ENABLED setting, read on each call. */
    @Test
    public void featureGateFollowsTheAdSetting() {
        // With no AD_ENABLED meta-data present, the gate must read as enabled.
        SdkManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertTrue(FeatureGate.INSTANCE.isEnabled());
        // The meta-data is replaced after the first read. The next call seeing "false" shows that
        // the value is not cached.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = bundleOf("AD_ENABLED", "false");
        assertFalse(FeatureGate.INSTANCE.isEnabled());
    }

    static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
