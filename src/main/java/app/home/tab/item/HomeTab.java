/*
 * Defines a tab that sends its click event and resolves its content from the route
 * "/vest/cornucopia/fm/home". Its type is 200 and getFragment returns null.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class HomeTab extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_home_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Every call returns a new observable for the same route.
        return new RouteFragmentObservable("/vest/cornucopia/fm/home");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        return 200;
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
        return "\u8d5a\u94b1";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_money;
    }
}
