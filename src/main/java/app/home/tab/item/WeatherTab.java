/*
 * Tab of type 500 that logs a weather click event when selected. It supplies its page through a
 * route-based fragment observable rather than a direct fragment.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.tab.model.BaseTab;
import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import io.reactivex.rxjava3.core.Observable;

public final class WeatherTab extends BaseTab {

    @Override
    public void onSelected() {
        EventAgentHub.instance.onEvent("nav_weather_click");
    }

    @Override
    public Observable<Fragment> getFragmentProvider() {
        return new RouteFragmentObservable("/weather/home/fragment");
    }

    @Override
    public String getTitle() {
        return "天气";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_weather;
    }

    @Override
    public int getType() {
        return 500;
    }

    /**
     * Returns null, because this tab's page comes from the observable built in
     * getFragmentProvider.
     */
    @Override
    public Fragment getFragment() {
        return null;
    }
}
