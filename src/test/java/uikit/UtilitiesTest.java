/*
 * Tests, under Robolectric at the xxhdpi density of 3, pixel/dp conversion and float formatting, a
 * Gson-based JSON round trip that yields null on bad input, and shell command execution reporting
 * output and exit status, including heavy output on both streams.
 */
package uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.animation.util.JsonUtils;
import app.animation.util.ShellCommand;
import app.ui.anim.DisplayUtilsKt;
import app.util.density.DensityUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** uikit-3 small utilities, uikit-9 px/dp at density 3, uikit-10 float formatting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class UtilitiesTest {

    @Test
    public void pixelsAndDpConvertWithTheDisplayDensity() {
        // At density 3, 300 px divides to 100 dp, and 10 dp multiplies to 30 px.
        assertEquals(100, DisplayUtilsKt.pxToDp(300f));
        assertEquals(30, DensityUtil.instance.dpToPx(10f));
        Locale before = Locale.getDefault();
        // A US locale fixes the decimal separator as a dot; the finally block restores the
        // previous default so other tests are unaffected.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1.50", DisplayUtilsKt.formatFloat(1.5f, 2));
            // With zero decimals, 1.5 is expected to round up to "2".
            assertEquals("2", DisplayUtilsKt.formatFloat(1.5f, 0));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void jsonRoundTripsAndBadInputGivesNull() {
        JsonUtils json = JsonUtils.INSTANCE;
        String text = json.toJson2(Map.of("coins", List.of(1, 2)));
        assertEquals("{\"coins\":[1,2]}", text);
        // The TypeToken subclass keeps the generic type, so Gson reads the numbers back as Integer
        // rather than Double.
        Map<String, List<Integer>> back = json.fromJson2(text, new TypeToken<Map<String, List<Integer>>>() { }.getType());
        assertEquals(List.of(1, 2), back.get("coins"));
        assertEquals("", json.toJson2(null));
        assertNull(json.fromJson2("{not json", Map.class));
        assertNull(json.fromJson2(null, Map.class));
    }

    @Test
    public void shellCommandReportsOutputAndExitCode() {
        StringBuffer out = new StringBuffer();
        assertTrue(ShellCommand.INSTANCE.execCommand("echo coin", out));
        assertEquals("coin\n", out.toString());
        // A command that exits non-zero, or one that cannot be found, reports false; a null buffer
        // is accepted when output is not wanted.
        assertFalse(ShellCommand.INSTANCE.execCommand("false", null));
        assertFalse(ShellCommand.INSTANCE.execCommand("no-such-command-here", null));
    }

    @Test
    public void shellCommandWritingMuchDoesNotBlock() throws Exception {
        java.io.File script = java.io.File.createTempFile("loud", ".sh");
        // The script writes 300000 bytes to stderr and then to stdout, so an undrained pipe would
        // fill and stall the child.
        java.nio.file.Files.write(script.toPath(),
                "head -c 300000 /dev/zero >&2; head -c 300000 /dev/zero; exit 0\n".getBytes());
        java.util.concurrent.ExecutorService runner = java.util.concurrent.Executors.newSingleThreadExecutor();
        java.util.concurrent.Future<Boolean> done = runner.submit(
                () -> ShellCommand.INSTANCE.execCommand("sh " + script.getPath(), null));
        try {
            // The 20-second timeout turns a hang into a failure instead of a stuck test;
            // shutdownNow then interrupts the worker.
            assertTrue(done.get(20, java.util.concurrent.TimeUnit.SECONDS));
        } finally {
            runner.shutdownNow();
        }
    }
}
