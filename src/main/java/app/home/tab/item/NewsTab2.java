/*
 * Defines a news tab that is always disabled and whose content provider can return null.
 * getFragmentProvider applies its checks in a fixed order: ads enabled, the config key blocked,
 * HFP mode, and finally whether a tab of type "4" is registered in TabsHelper. The first check
 * that holds makes it return null, so later checks and their report calls are skipped.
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

public class NewsTab2 extends BaseTab
{

    // app.tab.model.BaseTab
    @Override // app.tab.model.BaseTab
    public void onSelected()
    {
        EventAgentHub.instance.onEvent("nav_news_click");
    }

    @Override // app.tab.model.BaseTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Because this check runs first, when ads are enabled neither reportConfigBlock nor
        // reportHfpBlock is called.
        boolean adEnabled = SdkManager.INSTANCE.isAdEnabled();
        if (adEnabled) {
            DeepLinkDispatcher.Logger.forTag("tab")
                    .info("adt, ignore HFP news");
            return null;
        }
        // Config gating
        if (FeedSwitches.isBlocked(ConfigManager.INSTANCE.getTabKey())) {
            // Code 2 identifies this tab in the report, since VideoTab reports 4 and
            // QuavilorVideoTab reports 5.
            FeedSwitches.reportConfigBlock(2);
            return null;
        }

        // HFP gating
        if (FeedSwitches.isHfpMode()) {
            // This is reached only when the config key is not blocked.
            FeedSwitches.reportHfpBlock(2);
            return null;
        }

        // The key "4" is the string form of this tab's own type, so the route is returned only
        // when TabsHelper holds that tab, and null is returned otherwise.
        return TabsHelper.instance.getTabByType("4") != null
                ? new RouteFragmentObservable("/open/tab/news")
                : null;
    }

    @Override // app.tab.model.BaseTab
    public int getType()
    {
        return 4;
    }

    @Override // app.tab.model.BaseTab
    public Fragment getFragment()
    {
        return null;
    }

    @Override // app.tab.model.BaseTab
    public String getTitle()
    {
        return "\u5934\u6761";
    }

    @Override // app.tab.model.BaseTab
    public int getIconRes()
    {
        return R.drawable.selector_bottom_news;
    }

    @Override // app.tab.model.BaseTab
    public boolean isEnabled()
    {
        // Returns false regardless of what the provider would yield.
        return false;
    }
}
