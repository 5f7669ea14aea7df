/*
 * Reacts to tab selection by logging the tab's position and text, recording an analytics tab-click
 * event and, when a tab is given, dispatching a tracking event whose "from" value is the tab's
 * text. Reselection and unselection do nothing.
 */
package com.mc.cpyr.molule_change_background.view.fragment;

import com.google.android.material.tabs.TabLayout;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.analytics.AnalyticsEvents;
import com.app.lib.common.log.Logger;
import app.runtime.EventAgentHub;

public final class BgMainFragment$TabClickListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position and text both fall back to null, so a null tab is logged instead of throwing.
        Logger.Companion.getInstance().d("当前的tab select = " + (tab != null ? Integer.valueOf(tab.getPosition()) : null) + ", text = " + String.valueOf(tab != null ? tab.getText() : null));
        AnalyticsEvents.instance.logBackgroundFlowTabClick();
        if (tab != null) {
            EventAgentHub.dispatch("Z_backgroud_flow_tab_click", MapsKt.mapOf(TuplesKt.to("from", String.valueOf(tab.getText()))));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
