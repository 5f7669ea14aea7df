/*
 * Wires the activity's tabs into a ViewPager and a TabLayout in one call. The pager adapter serves
 * each tab's fragment, the bar is built from the pager and then restyled, and page changes go to
 * the host. The activity must implement TabContainer and TabsHost and be a FragmentActivity, or
 * the casts throw ClassCastException.
 */
package com.main.home.vm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.ViewPager;

import com.base.common.ui.home.tab.TabModel;
import com.google.android.material.tabs.TabLayout;
import com.main.callback.tabs.TabsHost;
import com.tabs.core.bar.host.model.TabStyle;

import java.util.List;

import app.tabs.TabContainer;

/** The main screen's view model: binds the loaded tabs to the pager and the bottom bar. */
public final class MainViewModel extends ViewModel {

    /**
     * The activity is the TabContainer holding the loaded tabs and the TabsHost host told of each
     * selection, the first one included.
     */
    public final void bindTabs(Activity activity, ViewPager viewPager, TabLayout tabLayout) {
        final List<TabModel> tabs = ((TabContainer) activity).getTabs();
        final TabsHost host = (TabsHost) activity;
        // With this behavior, only the shown page's fragment reaches RESUMED; the others stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) activity).getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem is called only while the manager holds no fragment for that position, so
                // a tab's fragment is reused after that.
                return tabs.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, which has no titles, so the text,
        // icons and colours are set after it.
        tabLayout.setupWithViewPager(viewPager);
        TabStyle style = TabStyle.INSTANCE;
        if (style.getTextColorRes() != 0) {
            tabLayout.setTabTextColors(ContextCompat.getColorStateList(activity, style.getTextColorRes()));
        }
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) continue;
            TabModel model = tabs.get(i);
            tab.setText(model.getTitle());
            tab.setIcon(model.getIcon());
            ViewGroup tabView = tab.view;
            // The tab's TextView is found among the view's children to set its size, since Tab has
            // no text-size setter.
            for (int c = 0; c < tabView.getChildCount(); c++) {
                View child = tabView.getChildAt(c);
                if (child instanceof TextView) {
                    ((TextView) child).setTextSize(style.getTextSize());
                }
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                host.onSelectTab(position, tabs.get(position));
            }
        });
        // The listener fires only on changes, so the first page is reported here. With no tabs,
        // nothing is sent.
        if (!tabs.isEmpty()) {
            int current = viewPager.getCurrentItem();
            host.onSelectTab(current, tabs.get(current));
        }
    }
}
