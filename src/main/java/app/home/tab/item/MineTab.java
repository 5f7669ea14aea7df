/*
 * Defines a "mine" tab with type 102 that uses the route "/mine/fragment/home". It shares its
 * event name, title and icon with MineFragmentTab.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class MineTab extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_my_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // This route differs from MineFragmentTab's, so the two tabs open different screens.
        return new RouteFragmentObservable("/mine/fragment/home");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        return 102;
    }

    @Override // app.tab.model.BaseTab
    public Fragment getFragment()
    {
        // Content comes only from the route provider.
        return null;
    }

    @Override // app.tab.model.BaseTab
    public String getTitle()
    {
        return "\u6211\u7684";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_mine;
    }
}
