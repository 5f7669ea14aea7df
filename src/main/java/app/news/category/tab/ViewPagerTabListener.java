/*
 * Keeps a ViewPager2 in step with a TabLayout: selecting a tab moves the pager to the page at the
 * same position.
 */
package app.news.category.tab;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerTabListener implements TabLayout.OnTabSelectedListener {
    public ViewPager2 viewPager;

    public ViewPagerTabListener(ViewPager2 pager2) {
        Intrinsics.checkNotNullParameter(pager2, "pager2");
        this.viewPager = pager2;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored. The single-argument setCurrentItem scrolls to the page with
        // animation.
        if (tab != null) {
            this.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    /**
     * Unselecting or reselecting a tab leaves the pager where it is.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
