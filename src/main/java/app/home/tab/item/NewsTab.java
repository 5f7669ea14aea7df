/*
 * Reuses QuavilorVideoTab but reports type 800 and always reports itself enabled. Its page is
 * withheld, meaning the provider returns null, unless four runtime checks all pass.
 */
package app.home.tab.item;

import androidx.fragment.app.Fragment;

import com.tz.gg.pipe.kl.KL;

import app.newsfeed.tab.RouteFragmentObservable;
import app.tabs.TabsHelper;
import app.runtime.FeedSwitches;
import app.runtime.SdkManager;
import app.common.base.service.ServiceRouter;
import app.lifecycle.ConfigManager;
import app.dispatch.DeepLinkDispatcher;
import io.reactivex.rxjava3.core.Observable;

public final class NewsTab extends QuavilorVideoTab {

    /**
     * The checks stop at the first hit. When the feed is both closed and blocked, only
     * onNewsFeedClosed(3) is called, and the ad check skips both.
     */
    @Override
    public Observable<Fragment> getFragmentProvider() {
        // 当 ADT 开启的时候，新闻 tab 不显示
        if (SdkManager.INSTANCE.isAdEnabled()) {
            DeepLinkDispatcher.Logger.tag("tab").log("adt, ignore HFP news");
            return null;
        }
        // 当【关闭】新闻信息流时，新闻 tab 也不显示
        if (FeedSwitches.isNewsFeedClosed(ConfigManager.context())) {
            FeedSwitches.onNewsFeedClosed(3);
            return null;
        }
        if (FeedSwitches.isNewsFeedBlocked()) {
            FeedSwitches.onNewsFeedBlocked(3);
            return null;
        }

        // TabsHelper must already know a tab of type "4". Without one, the provider is null even
        // when every feed switch allows it.
        TabsHelper tabsHelper = TabsHelper.instance;
        if (tabsHelper.getTabByType("4") == null) {
            return null;
        }

        // This is reached only after every check passes. setEnabled(true) is skipped when the
        // router has nothing at "/kls/kl".
        KL kl = (KL) ServiceRouter.INSTANCE.getService("/kls/kl");
        if (kl != null) {
            kl.setEnabled(true);
        }

        return new RouteFragmentObservable("/quavilor/fragment/news");
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return 800;
    }
}
