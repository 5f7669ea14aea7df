package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$libcommon;
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.databinding.dialog.RedPacketDialogBinding;

/** rewards-28, -11: the red-packet dialog, opened through its route, shows its amounts and both buttons close it with -2. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {
    private AppCompatActivity activity;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        // ARouter is set up again for each test and destroyed after it. The libcommon route group
        // is added by hand so the dialog's path resolves.
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$libcommon());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog reports under the tag it is shown with, "red". Each "result" int is collected
        // here.
        activity.getSupportFragmentManager().setFragmentResultListener("red", activity,
                (key, bundle) -> results.add(bundle.getInt("result")));
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private RedPacketDialog show() {
        // For a fragment route, navigation() returns the fragment, with the extras set as its
        // arguments.
        RedPacketDialog dialog = (RedPacketDialog) ARouter.getInstance()
                .build("/libcommon/cornucopia/fm/red_packet_award/dialog")
                .withFloat("key_red_packet", 0.3f).withFloat("key_cur_money", 12.5f)
                .withInt("key_fill_money", 30).navigation();
        dialog.show(activity.getSupportFragmentManager(), "red");
        // Running the main looper commits the show transaction, so the binding exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsAmountsAndProgress() {
        RedPacketDialog dialog = show();
        RedPacketDialogBinding binding = dialog.getBinding();
        // 0.3f is shown with two decimals, as "0.30".
        assertEquals("0.30", binding.contentText.getText().toString());
        assertEquals("30元可全额提现", binding.subtitleText.getText().toString());
        // Two seconds lets the count-up of the total reach its end value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The total counts up to the current money.
        assertTrue(binding.amountText.getText().toString().startsWith("12.5"));
        assertEquals(30, binding.progressLayout.getMMax());
        // 30 - 12.5 = 17.50 still needed.
        assertEquals("还差17.50元提现", binding.progressLayout.getSMAX().get());
        // The progress is the whole part of 12.5.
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
        // Both buttons report -2. The withdraw dialog's action button reports -1 instead.
        assertEquals(List.of(-2, -2), results);
    }
}
