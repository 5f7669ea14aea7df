package rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.databinding.dialog.ProgressLayoutDialogBinding;

/** rewards-31, -7: the cash progress bar splits the money over its two bars and shows by mode. */
@RunWith(RobolectricTestRunner.class)
public class CashProgressLayoutTest {

    private CashProgressLayout layout(String mode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The mode is passed as a string attribute, as a layout would pass it.
        return new CashProgressLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.mode, mode).build());
    }

    @Test
    public void moneyFillsTheFirstThirtyThenTheSecondBar() {
        CashProgressLayout layout = layout("0");
        // With 45 of 80, the first bar fills its 30. The second bar gets max 80 - 30 = 50 and
        // progress 45 - 30 = 15. The text shows the 80 - 45 = 35 still missing.
        layout.setMMoney(45f);
        layout.setMMax(80);
        // Advances looper time by two seconds so delayed updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ProgressLayoutDialogBinding binding = layout.mBinding;
        // Applies pending data-binding values before the views are read.
        binding.executePendingBindings();
        assertEquals(80, layout.getMMax());
        assertEquals(30, binding.firstProgressBar.getProgress());
        assertEquals(50, binding.secondProgressBar.getMax());
        assertEquals(15, binding.secondProgressBar.getProgress());
        assertEquals("还差35.00元提现", binding.countText.getText().toString());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());
        assertEquals(View.VISIBLE, binding.countText.getVisibility());
    }

    @Test
    public void modeHidesTheMarksAndTheCount() {
        // Mode 3 hides only the title; mode 4 hides the count.
        ProgressLayoutDialogBinding three = layout("3").mBinding;
        three.executePendingBindings();
        assertEquals(View.GONE, three.titleText.getVisibility());
        assertEquals(View.VISIBLE, three.countText.getVisibility());
        ProgressLayoutDialogBinding four = layout("4").mBinding;
        four.executePendingBindings();
        assertEquals(View.GONE, four.countText.getVisibility());
    }
}
