/*
 * Holds the host twice, under the two types it must implement. TabsHost supplies the configured
 * tabs and hears when loading ends, and TabContainer supplies the pager that switching moves. tabs
 * stays an empty list until the posted load has run, so getTabs and jumps made before
 * onLoadTabsFinish find nothing.
 */
package com.tz.gg.kits.newtab;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.base.common.ui.home.tab.TabModel;
import com.main.callback.tabs.TabsHost;

import java.util.ArrayList;
import java.util.List;

import app.tabs.TabContainer;
import app.tabs.TabsHelper;

/**
 * Loads the host's configured bottom tabs and keeps those whose fragment came up, in bar order;
 * switches the pager to a tab by its type.
 */
public final class TabsManager {
    private final Activity activity;
    private final TabContainer container;
    private final TabsHost host;
    private List<TabModel> tabs = new ArrayList<>();

    public <H extends TabContainer & TabsHost> TabsManager(Activity activity, H host) {
        this.activity = activity;
        this.container = host;
        this.host = host;
    }

    /**
     * Each tab's fragment comes from its route; the load is posted to the main thread, so it
     * finishes after the caller returns (the host registers its receivers first). A tab whose
     * route gives no fragment is left out of the bar.
     */
    public final void loadTabs() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<TabModel> configured = host.getTabEntities();
            // A null tab list is treated as empty, so the host still gets onLoadTabsFinish.
            if (configured == null) {
                configured = new ArrayList<>();
            }
            TabsHelper.instance.loadFragmentsSync(configured);
            // Replaces the list as a whole, so getTabs returns either the old list or the new one.
            tabs = TabsHelper.instance.filterValidTabs(configured);
            host.onLoadTabsFinish();
        });
    }

    public final List<TabModel> getTabs() {
        return tabs;
    }

    public final void switchTab(int type) {
        // The type is matched as its decimal text: 3 becomes "3".
        jumpToTab(String.valueOf(type));
    }

    /** Selects the tab of the given type; a type that is not in the bar changes nothing. */
    public final void jumpToTab(String type) {
        int index = TabsHelper.instance.indexOfTab(tabs, type);
        if (index >= 0) {
            // false switches the page without the pager's smooth scroll.
            container.getViewPager().setCurrentItem(index, false);
        }
    }
}
