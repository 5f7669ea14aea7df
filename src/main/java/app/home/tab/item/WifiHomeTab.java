/*
 * Tab of type 100 whose enabled state depends on a per-type value held by TabOptManager. It logs a
 * home click event on selection and supplies its page by route.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.tab.model.BaseTab;
import app.tab.model.TabOptManager;
import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.core.Observable;

public final class WifiHomeTab extends BaseTab {

    @Override
    public void onSelected() {
        EventAgentHub.instance.onEvent("nav_home_click");
    }

    @Override
    public Observable<Fragment> getFragmentProvider() {
        return new RouteFragmentObservable("/vest_wifi/fragment/home");
    }

    /**
     * Looks up the value TabOptManager stores under this tab's own type, 100. The tab is disabled
     * when that value is 9, 12 or 14. For example, a value of 12 makes isEnabled return false, and
     * any value outside the list returns true.
     */
    @Override
    public boolean isEnabled() {
        int tabValue = TabOptManager.Companion.getSharedInstance().getTabValue(getType());
        return !CollectionsKt.listOf(new Integer[]{9, 12, 14}).contains(tabValue);
    }

    @Override
    public int getType() {
        return 100;
    }

    @Override
    public Fragment getFragment() {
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
