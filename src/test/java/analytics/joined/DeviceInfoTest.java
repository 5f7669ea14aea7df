package analytics.joined;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.analytics2.DeviceInfo;
import app.feature.common.event.state.LifecycleHub;

/** The common analytics parameters. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void paramsDescribeTheDeviceAndWhetherTheAppIsShown() throws Exception {
        // The start registers the hub; screens other tests of this JVM left started are forgotten.
        java.lang.reflect.Field started = LifecycleHub.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(LifecycleHub.INSTANCE, 0);
        // Parameters cached by earlier tests would hide the reset.
        DeviceInfo.instance.clearCache();
        Map<String, String> params = DeviceInfo.instance.getParams();
        assertEquals(Build.MODEL, params.get("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), params.get("sysVer"));
        // "wall" is "none" while no screen is started and "ok" once one is.
        assertEquals("none", params.get("wall"));

        Robolectric.buildActivity(Activity.class).setup();
        // The status is kept for 30 seconds, so it changes once the cache is cleared.
        assertEquals("none", DeviceInfo.instance.getParams().get("wall"));
        DeviceInfo.instance.clearCache();
        assertEquals("ok", DeviceInfo.instance.getParams().get("wall"));
    }

    @Test
    public void durationsKeepOneDecimalAboveASecondAndTwoBelow() {
        // 1500 ms gives "1.5", 250 ms gives "0.25", and a negative duration gives "0".
        assertEquals("1.5", DeviceInfo.instance.formatDuration(1500));
        assertEquals("0.25", DeviceInfo.instance.formatDuration(250));
        assertEquals("0", DeviceInfo.instance.formatDuration(-3));
    }
}
