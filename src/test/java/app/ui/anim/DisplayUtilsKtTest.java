package app.ui.anim;

import static org.junit.Assert.assertEquals;

import app.util.density.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsKtTest {
    @Test
    @Config(qualifiers = "420dpi")
    public void dpAndPxConvertAtTheDisplayDensity() {
        assertEquals(26, DensityUtil.instance.dpToPx(10f));
        assertEquals(10, DisplayUtilsKt.pxToDp(26f));
    }

    @Test
    public void formatFloatKeepsThePrecision() {
        assertEquals("1.50", DisplayUtilsKt.formatFloat(1.5f, 2));
    }
}
