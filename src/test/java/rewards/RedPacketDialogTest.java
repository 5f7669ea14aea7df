package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.databinding.dialog.RedPacketDialogBinding;

/** rewards-28, -11, -31: the red-packet dialog shows its amounts and both buttons close it with -2. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {
    private AppCompatActivity activity;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().setFragmentResultListener("red", activity,
                (key, bundle) -> results.add(bundle.getInt("result")));
    }

    private RedPacketDialog show() {
        RedPacketDialog dialog = new RedPacketDialog();
        Bundle args = new Bundle();
        args.putFloat("key_red_packet", 0.3f);
        args.putFloat("key_cur_money", 12.5f);
        args.putInt("key_fill_money", 30);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "red");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsAmountsAndProgress() {
        RedPacketDialog dialog = show();
        RedPacketDialogBinding binding = dialog.getBinding();
        assertEquals("0.30", binding.contentText.getText().toString());
        assertEquals("30元可全额提现", binding.subtitleText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The total counts up to the current money.
        assertTrue(binding.amountText.getText().toString().startsWith("12.5"));
        assertEquals(30, binding.progressLayout.getMMax());
        assertEquals("还差17.50元提现", binding.progressLayout.getSMAX().get());
        assertEquals(12, (int) binding.progressLayout.getMProgress().get());
        assertEquals(30 - 30, (int) binding.progressLayout.getMMaxProgress().get());
    }

    @Test
    public void closeAndActionButtonsDismissWithMinusTwo() {
        RedPacketDialog dialog = show();
        dialog.getBinding().closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        dialog = show();
        dialog.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals(List.of(-2, -2), results);
    }
}
