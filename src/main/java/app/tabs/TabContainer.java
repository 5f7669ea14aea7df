/*
 * Exposes a tab screen's ViewPager, TabLayout and TabModel list, and lets callers replace a tab or
 * refresh the screen.
 */
package app.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import com.base.common.ui.home.tab.TabModel;

public interface TabContainer {
    ViewPager getViewPager();
    TabLayout getTabLayout();

    List<TabModel> getTabs();

    void setTab(int index, TabModel tabModel);

    void refresh();
}
