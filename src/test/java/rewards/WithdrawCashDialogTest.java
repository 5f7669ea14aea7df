package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$cornucopia;
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.databinding.dialog.WithdrawCashDialogBinding;

/** /cornucopia/fmt/withdraw: the withdraw dialog, opened the way the header's button opens it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawCashDialogTest {
    private AppCompatActivity activity;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$cornucopia());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The listener key must match the tag used in show(), or no results arrive.
        activity.getSupportFragmentManager().setFragmentResultListener("CornucopiaWithdrawCashDialog", activity,
                (key, bundle) -> results.add(bundle.getInt("result")));
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private WithdrawCashDialog open() {
        // This route returns a bare DialogFragment. Its arguments are set here, before show(), so
        // they are in place when the dialog builds its views.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/cornucopia/fmt/withdraw").navigation();
        Bundle bundle = new Bundle();
        bundle.putFloat("key_cur_money", 42.5f);
        // Both amounts are floats here. The red-packet route takes its fill money as an int.
        bundle.putFloat("key_fill_money", 100f);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "CornucopiaWithdrawCashDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return (WithdrawCashDialog) dialog;
    }

    @Test
    public void showsMoneyAndButtonsCloseWithTheirResults() {
        WithdrawCashDialog dialog = open();
        WithdrawCashDialogBinding binding = dialog.getBinding();
        assertEquals("当前余额42.50元", binding.titleText.getText().toString());
        assertEquals("满100.00元可提现", binding.tipText.getText().toString());
        // 100 - 42.5 = 57.50 still needed.
        assertEquals("还差57.50元提现", binding.progressLayout.getSMAX().get());
        binding.withdrawButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // open() returns a new instance. Withdraw's -1 comes first, then close's -2.
        open().getBinding().closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1, -2), results);
    }
}
