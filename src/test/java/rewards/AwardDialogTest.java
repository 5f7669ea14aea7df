package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.mc.cpyr.lib_common.dialog.vest.AwardDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** /libcommon/cornucopia/fm/award: the award dialog shows the money; award -1, close -2. */
@RunWith(RobolectricTestRunner.class)
public class AwardDialogTest {

    @Test
    public void showsMoneyAndGivesTheButtonsResults() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        // Registered before any dialog is shown, so both results are caught.
        activity.getSupportFragmentManager().setFragmentResultListener("award", activity,
                (key, bundle) -> results.add(bundle.getInt("result")));
        // A fresh dialog each round: the first presses award, the second presses close.
        for (int i = 0; i < 2; i++) {
            AwardDialog dialog = new AwardDialog();
            Bundle args = new Bundle();
            args.putFloat("key_cur_money", 8.8f);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "award");
            shadowOf(Looper.getMainLooper()).idle();
            // 8.8 is shown with two decimals.
            assertEquals("8.80", dialog.getBinding().amountText.getText().toString());
            if (i == 0) {
                dialog.getBinding().buttonText.performClick();
            } else {
                dialog.getBinding().countDownCloseView.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Either button dismisses the dialog.
            assertFalse(dialog.isAdded());
        }
        // Results arrive in round order: award gives -1, close gives -2.
        assertEquals(List.of(-1, -2), results);
    }
}
