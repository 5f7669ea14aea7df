/*
 * Sets each tab's text from the title list at the tab's position as a TabLayoutMediator builds the
 * tabs.
 */
package com.mc.cpyr.molule_change_background.view.fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class BgMainFragment$TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List $titles;

    public BgMainFragment$TabTitleStrategy(List list) {
        this.$titles = list;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // An index past the end of the list throws IndexOutOfBoundsException, so the list must
        // cover every page.
        tab.setText((CharSequence) this.$titles.get(i));
    }
}
