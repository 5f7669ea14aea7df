/*
 * Lets the tab loader pull the tab list from the host screen and report back to it.
 */
package com.main.callback.tabs;

import com.base.common.ui.home.tab.TabModel;

import java.util.List;

/** The screen that hosts the bottom tabs, as TabsManager calls it back. */
public interface TabsHost {
    /** The configured tabs to load. */
    List<TabModel> getTabEntities();

    /** Called once the tabs that have a fragment are loaded into the bar. */
    void onLoadTabsFinish();

    /**
     * MainViewModel calls this on each page change, and once at bind time for the initial page.
     */
    void onSelectTab(int position, TabModel tab);
}
