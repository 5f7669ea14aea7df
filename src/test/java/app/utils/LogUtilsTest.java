package app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {
    @After
    public void restore() {
        LogUtils.errorEnabled = true;
    }

    @Test
    public void levelLogsOnlyWhileItsFlagIsOn() {
        LogUtils.logError("T", "one");
        LogUtils.errorEnabled = false;
        LogUtils.logError("T", "two");
        assertEquals(1, ShadowLog.getLogsForTag("T").size());
        assertEquals("one", ShadowLog.getLogsForTag("T").get(0).msg);
    }
}
