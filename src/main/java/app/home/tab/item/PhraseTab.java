/*
 * Defines a tab that sends its click event and opens the route "/phrase/new". Its type is 201 and
 * getFragment returns null.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class PhraseTab extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_phrase_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Each call creates a new observable, and nothing is cached.
        return new RouteFragmentObservable("/phrase/new");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        return 201;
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
        return "\u6210\u8bed";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_phrase;
    }
}
