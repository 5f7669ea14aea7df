/*
 * Shows two dialog fragments for a result on a Robolectric FragmentActivity and drives them
 * through their data-binding views. Each test subscribes to showForResult and idles the main
 * looper so the fragment transaction commits and the view exists. It then clicks a bound button
 * and compares the values collected in a list.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.feature.ui.privacy.agreement.WelcomeConfirmDialogFragment;
import app.feature.ui.privacy.agreement.WelcomeFragment;
import app.ui.base.databinding.PermissionsBinding;
import app.ui.base.databinding.WelcomeBinding;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Built and set up afresh for every test, since JUnit creates a new instance of the class per
     * test method.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** launch-4 and launch-16: the privacy dialog binds its texts, hands back its result and closes. */
    @Test
    public void confirmDialogReturnsItsResultAndCloses() {
        BaseDialogFragment<Integer> dialog = WelcomeConfirmDialogFragment.Companion.newInstance();
        List<Integer> results = new ArrayList<>();
        dialog.showForResult(activity.getSupportFragmentManager(), "confirm").subscribe(results::add);
        idle();
        // The binding is taken from the fragment's root view; executePendingBindings applies the
        // bound text expressions before they are read.
        PermissionsBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        binding.executePendingBindings();
        assertTrue(binding.titleView.getText().toString().contains("User Agreement"));
        assertTrue(binding.subTitleView.getText().toString().contains("Privacy Policy"));
        binding.agree.performClick();
        idle();
        // The agree button hands back -1, and after idling the dialog is no longer added to its
        // fragment manager.
        assertEquals(List.of(-1), results);
        assertFalse(dialog.isAdded());
    }

    /** launch-5: the welcome page's button reports -1 only with the box ticked. */
    @Test
    public void welcomeButtonResultFollowsTheCheckBox() {
        List<Integer> results = new ArrayList<>();
        BaseDialogFragment<Integer> first = WelcomeFragment.Companion.newInstance();
        first.showForResult(activity.getSupportFragmentManager(), "w1").subscribe(results::add);
        idle();
        // The first welcome dialog is clicked with its box left unticked, which is where the 0 in
        // the final list comes from.
        DataBindingUtil.<WelcomeBinding>getBinding(first.requireView()).button.performClick();
        BaseDialogFragment<Integer> second = WelcomeFragment.Companion.newInstance();
        second.showForResult(activity.getSupportFragmentManager(), "w2").subscribe(results::add);
        idle();
        WelcomeBinding binding = DataBindingUtil.getBinding(second.requireView());
        binding.checkBox.setChecked(true);
        binding.button.performClick();
        // The order follows the clicks: 0 from the unticked dialog, then -1 from the ticked one.
        // No idle comes before this check, so both results are delivered during the clicks
        // themselves.
        assertEquals(List.of(0, -1), results);
    }
}
