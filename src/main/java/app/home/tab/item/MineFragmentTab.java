/*
 * Defines a "mine" tab with type 202 that uses the route "/mine/fm/main". It shares the
 * "nav_my_click" event and drawable with MineTab but differs from it in route and type.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class MineFragmentTab extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        // The event name is the same as MineTab's, so analytics cannot tell the two tabs apart.
        EventAgentHub.instance.onEvent("nav_my_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        return new RouteFragmentObservable("/mine/fm/main");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        // This differs from MineTab's 102, which keeps the two tabs distinct by type.
        return 202;
    }

    @Override // app.tab.model.BaseTab
    public Fragment getFragment()
    {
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
