/*
 * Defines a cleanup tab that sends a click event, resolves its content by route and decides at
 * runtime whether it is enabled. isEnabled reads the value configured for this tab's own type from
 * the TabOptManager singleton, so the result can change whenever that configuration changes.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import kotlin.collections.CollectionsKt;
import app.tab.model.TabOptManager;
import io.reactivex.rxjava3.core.Observable;

public final class CleanTab extends BaseTab {

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected() {
        EventAgentHub.instance.onEvent("nav_clean_click");
    }

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider() {
        return new RouteFragmentObservable("/vest_cleanup/fragment/home");
    }

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public boolean isEnabled() {
        // Passes getType() (300) as the key, so changing the type also changes which configured
        // value is read.
        int tabValue = TabOptManager.Companion.getInstance().getTabValue(getType());
        // A value of 4, 5 or 6 disables the tab, and any other value enables it. For example, 5 is
        // in the list, so contains is true and the method returns false, while 2 is not, so it
        // returns true.
        return !CollectionsKt.listOf(new Integer[]{4, 5, 6}).contains(tabValue);
    }

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public int getType() {
        return 300;
    }

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public Fragment getFragment() {
        // Content comes only from getFragmentProvider.
        return null;
    }

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public String getTitle() {
        return "\u6e05\u7406";
    }

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }
}
