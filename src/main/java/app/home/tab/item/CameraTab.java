/*
 * Defines a camera tab with a click event, route-based content and a fixed disabled state. The
 * route provider is still defined even though isEnabled always reports false.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.tab.model.BaseTab;
import io.reactivex.rxjava3.core.Observable;

public final class CameraTab extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_camera_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Each call creates a new route observable, and nothing here caches a fragment between
        // calls.
        return new RouteFragmentObservable("/magic/camera/home");
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        return 700;
    }

    @Override // app.tab.model.BaseTab
    public Fragment getFragment()
    {
        return null;
    }

    @Override // app.tab.model.BaseTab
    public String getTitle()
    {
        return "\u4fee\u56fe";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_camera;
    }

    @Override // app.tab.model.BaseTab
    public boolean isEnabled()
    {
        // Returns false regardless of any setting, unlike CleanTab, which asks TabOptManager.
        return false;
    }
}
