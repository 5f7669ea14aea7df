/*
 * Defines the video tab and serves as the base class for QuavilorVideoTab. Selecting it sends a
 * click event, and getFragmentProvider returns null if ads are enabled, the config key is blocked
 * or HFP mode is on, checked in that order. If none of those holds, it returns the route only when
 * TabsHelper has a tab of type "3".
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.EventAgentHub;
import app.runtime.FeedSwitches;
import app.runtime.SdkManager;
import app.lifecycle.ConfigManager;
import app.tabs.TabsHelper;
import app.tab.model.BaseTab;
import app.dispatch.DeepLinkDispatcher;
import io.reactivex.rxjava3.core.Observable;

/**
 * The class is not final because QuavilorVideoTab extends it and overrides getFragmentProvider and
 * getType.
 */
public class VideoTab extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_video_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Because this runs first, the block reports below are never sent while ads are enabled.
        boolean adEnabled = SdkManager.INSTANCE.isAdEnabled();
        if (adEnabled) {
            DeepLinkDispatcher.Logger.forTag("tab")
                    .info("adt, ignore HFP news");
            return null;
        }
        // Config gating
        if (FeedSwitches.isBlocked(ConfigManager.INSTANCE.getTabKey())) {
            // Code 4 identifies this tab, and the subclass reports 5.
            FeedSwitches.reportConfigBlock(4);
            return null;
        }

        // HFP gating
        if (FeedSwitches.isHfpMode()) {
            // This is reached only when the config key is not blocked.
            FeedSwitches.reportHfpBlock(4);
            return null;
        }

        // The provider depends on the configured tab of this tab's own type 3.
        return TabsHelper.instance.getTabByType("3") != null
                ? new RouteFragmentObservable("/open/tab/video")
                : null;
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        // QuavilorVideoTab's provider also looks up this type as "3", so changing it would affect
        // both tabs.
        return 3;
    }

    @Override // app.tab.model.BaseTab
    public Fragment getFragment()
    {
        return null;
    }

    @Override // app.tab.model.BaseTab
    public String getTitle()
    {
        return "\u89c6\u9891";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_video;
    }
}
