/*
 * Extends VideoTab with its own type and route while inheriting the click event, title, icon and
 * null fragment. The provider repeats VideoTab's gating sequence: ads, then config block, then HFP
 * mode, then whether a tab exists. It reports blocks with code 5 and returns null at the first
 * check that holds.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import app.newsfeed.tab.RouteFragmentObservable;
import app.runtime.FeedSwitches;
import app.runtime.SdkManager;
import app.lifecycle.ConfigManager;
import app.tabs.TabsHelper;
import app.dispatch.DeepLinkDispatcher;
import io.reactivex.rxjava3.core.Observable;

public class QuavilorVideoTab extends VideoTab
{

    @Override // app.home.tab.item.VideoTab
    public Observable<Fragment> getFragmentProvider()
    {
        // Checking ads first means that when ads are enabled, no block report is sent.
        boolean adEnabled = SdkManager.INSTANCE.isAdEnabled();
        if (adEnabled) {
            DeepLinkDispatcher.Logger.forTag("tab")
                    .info("adt, ignore HFP video");
            return null;
        }
        // Config gating
        if (FeedSwitches.isBlocked(ConfigManager.INSTANCE.getTabKey())) {
            // Code 5 marks this subclass in the report, as opposed to VideoTab's 4.
            FeedSwitches.reportConfigBlock(5);
            return null;
        }

        // HFP gating
        if (FeedSwitches.isHfpMode()) {
            FeedSwitches.reportHfpBlock(5);
            return null;
        }

        // Here the dependency is the tab with type key "3", which is VideoTab's type.
        return TabsHelper.instance.getTabByType("3") != null
                ? new RouteFragmentObservable("/quavilor/fragment/video")
                : null;
    }

    @Override // app.home.tab.item.VideoTab, app.tab.model.BaseTab
    public int getType()
    {
        // The type is 801, yet the provider checks for "3", so whether this tab has content
        // depends on VideoTab's registration rather than on this tab's own.
        return 801;
    }
}
