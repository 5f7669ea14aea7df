/*
 * Defines a weather tab that sends its click event and resolves its content from the route
 * "/weather/redPack/fragment". Its type is 502, and getFragment returns null.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class WeatherTab2 extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_weather_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Each call builds a new observable for the same route.
        return new RouteFragmentObservable("/weather/redPack/fragment");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        return 502;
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
        return "\u5929\u6c14";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_weather;
    }
}
