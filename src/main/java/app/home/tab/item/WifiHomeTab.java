package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.tab.model.BaseTab;
import app.tab.model.TabOptManager;
import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import o0O00000.ooOooOoo.oo0oOOoO_2;
import oOOOO00.oOOoo0o.oOOoo0o.o00o000O.o0O00000_2;

/**
 * Wifi home tab of type 100. It is disabled when the configured value for its type is one of a
 * small fixed set.
 */
public final class WifiHomeTab extends BaseTab {

    @Override
    public void onSelected() {
        EventAgentHub.Companion.onEvent("nav_home_click");
    }

    @Override
    public o0O00000_2<Fragment> getFragmentProvider() {
        return new RouteFragmentObservable("/vest_wifi/fragment/home");
    }

    @Override
    public boolean isEnabled() {
        int tabValue = TabOptManager.Companion.getSharedInstance().getTabValue(getType());
        // Values 9, 12 and 14 hide this tab; every other value, unset ones included, leaves it
        // enabled.
        return !oo0oOOoO_2.o000Oo0O(new Integer[]{9, 12, 14}).contains(tabValue);
    }

    @Override
    public int getType() {
        return 100;
    }

    @Override
    public Fragment getFragment() {
        // Returns null; this tab supplies its content through getFragmentProvider.
        return null;
    }

    @Override
    public String getTitle() {
        return "wifi";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }
}
