/*
 * Tab of type 101 that shares WifiHomeTab's title, icon and click event but routes to a different
 * page. It does not override isEnabled, so its enabled state comes from BaseTab.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.tab.model.BaseTab;
import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import io.reactivex.rxjava3.core.Observable;

public final class WifiRedEnvelopeTab extends BaseTab {

    @Override
    public void onSelected() {
        EventAgentHub.instance.onEvent("nav_home_click");
    }

    @Override
    public Observable<Fragment> getFragmentProvider() {
        return new RouteFragmentObservable("/vest_wifi/fragment/home_red_envelope");
    }

    @Override
    public int getType() {
        return 101;
    }

    /**
     * Returns null, because the page comes from getFragmentProvider.
     */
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
