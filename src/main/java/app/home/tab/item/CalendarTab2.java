/*
 * Defines a bottom-bar tab that sends an analytics event each time it is selected and supplies its
 * content through a route-based fragment observable. getFragment returns null, so the route
 * provider is the tab's only source of content.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class CalendarTab2 extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        // Runs on every selection, so repeated taps send repeated events.
        EventAgentHub.instance.onEvent("nav_calendar_lucky_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        return new RouteFragmentObservable("/calendar/constellation/fragment");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        // Each tab in this package returns a different type number, and 601 is this tab's.
        return 601;
    }

    @Override // app.tab.model.BaseTab
    public Fragment getFragment()
    {
        return null;
    }

    @Override // app.tab.model.BaseTab
    public String getTitle()
    {
        return "\u8fd0\u52bf";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_calendar;
    }
}
