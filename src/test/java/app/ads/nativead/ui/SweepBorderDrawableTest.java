package app.ads.nativead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SweepBorderDrawableTest {
    @Test
    public void borderTurnsOncePerDurationWhileRunning() {
        // One full turn takes 2000 ms, with the sweep going between the two colours.
        SweepBorderDrawable drawable = new SweepBorderDrawable(4f, 8f, 2000L, new int[]{0xFFFF0000, 0xFF0000FF});
        drawable.setBounds(0, 0, 100, 40);
        assertFalse(drawable.isRunning());
        drawable.start();
        assertTrue(drawable.isRunning());
        // idleFor advances the main looper's clock, so the animation's frame callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // 2500 ms into a 2000 ms turn is a quarter turn.
        assertEquals(90f, drawable.getRotationState().getRotationAngle(), 0.01f);
        // One draw mid-turn on a bitmap the size of the bounds must not throw.
        drawable.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
        drawable.stop();
        assertFalse(drawable.isRunning());
    }
}
