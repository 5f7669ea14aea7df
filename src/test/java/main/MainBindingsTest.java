package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.main.home.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.databinding.ItemTabBinding;
import app.ui.databinding.MainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainBindingsTest {
    /**
     * The layouts are inflated under AppTheme so that the theme attributes they reference resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private <T extends ViewDataBinding> T inflate(int layout) {
        // With a null parent and attachToParent false, the binding's root is the inflated view
        // itself.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false);
    }

    @Test
    public void tabItemBindingHoldsItsViews() {
        ItemTabBinding binding = inflate(R.layout.item_tab);
        assertEquals(R.id.item_tab_iv, binding.icon.getId());
        assertEquals(R.id.item_tab_tv, binding.title.getId());
        assertEquals(R.id.item_tab_badge_tv, binding.badgeText.getId());
        assertEquals(R.id.item_tab_badge_view, binding.badgeView.getId());
        assertSame(binding.getRoot(), binding.rootLayout);
        // A fresh binding has pending bindings until executePendingBindings runs them. Afterwards
        // none remain.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void pagerBindingsHoldTheirRoots() {
        MainBinding main = inflate(R.layout.main);
        assertSame(main.getRoot(), main.rootLayout);
        ActivityMainBinding activityMain = inflate(R.layout.activity_main);
        assertNotNull(activityMain.mainViewpager);
        assertNotNull(activityMain.mainBottomLayout);
        // getBinding on the root returns the very instance inflate created, so code holding only
        // the view can reach its binding.
        assertSame(activityMain, DataBindingUtil.getBinding(activityMain.getRoot()));
    }
}
