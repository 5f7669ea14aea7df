package analytics.joined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.AppSettings;

/** The app settings kept in the default MMKV store. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void newUserTimeIsReadFromTheSharedSettings() {
        // MMKV has to be initialized before the default store can be used.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppSettings settings = AppSettings.Companion.getInstance();
        assertSame(settings, AppSettings.Companion.getInstance());
        // Written after the instance was made, yet read back, so the value is not fixed when the
        // instance is made.
        MMKV.defaultMMKV().encode("app:new:user", 1700000000000L);
        assertEquals(1700000000000L, settings.getNewUserTime());
    }
}
