/*
 * Contract for a tab: its numeric type key, how it builds a TabModel from a configured item, and a
 * selection callback.
 */
package app.tab.model;

import com.base.common.ui.home.tab.TabModel;

import com.app.main.tab.config.TabItem;

public interface Tab {

    int getType();

    TabModel createTabItem(TabItem tabItem);

    void onSelected();
}
