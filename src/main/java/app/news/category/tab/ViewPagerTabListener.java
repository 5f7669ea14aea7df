package app.news.category.tab;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the pager to the selected tab's position; the other two callbacks do nothing.
 */
public final class ViewPagerTabListener implements TabLayout.oOO0OO0_2 {
    public ViewPager2 viewPager;

    public ViewPagerTabListener(ViewPager2 pager2) {
        Intrinsics.oOo0000(pager2, "pager2");
        this.viewPager = pager2;
    }

    @Override
    public void oOOoo0o(TabLayout.Tab tab) {
        // Ignores a null tab.
        if (tab != null) {
            this.viewPager.setCurrentItem(tab.oOo0000());
        }
    }

    @Override
    public void o00o000O(TabLayout.Tab tab) {
    }

    @Override
    public void oOOOo0o0(TabLayout.Tab tab) {
    }
}
