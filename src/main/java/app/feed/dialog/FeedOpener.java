/*
 * Opens a feed item in a web dialog and, once that dialog emits a result, chains an ad dialog.
 * When the claimed state is off, the dialog comes from a routed provider service. If the claimed
 * state is on, or the provider yields nothing, it comes from a routed web dialog page instead. A
 * key stored in the ad cache key set links the two steps and is handed to ShowAdDialogAction.
 */
package app.feed.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.WebDialogFragmentProvider;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

import com.ads.sdk.model.status.cache.AdCacheKeys;
import app.ui.base.ObserverFragment;
import com.common.lib.base.util.log.Logger;
import app.text.strings.StringDecoder;
import app.news.category.tab.FeedItemBase;
import app.common.base.service.ServiceRouter;
import com.newsapp.core.support.state.PstState;

public final class FeedOpener {
    /**
     * Stateless singleton; openFeed keeps nothing between calls.
     */
    public static final FeedOpener INSTANCE = new FeedOpener();

    public final void openFeed(FragmentActivity activity, FeedItemBase feed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(feed, "feed");
        boolean isClaimed = PstState.getInstance().isClaimed();
        ObserverFragment dialog = null;
        if (!isClaimed) {
            WebDialogFragmentProvider webFragmentProvider = (WebDialogFragmentProvider) ServiceRouter.INSTANCE.getService("/dialog/web_dialog_fragment");
            DialogFragment webDialogFragment = webFragmentProvider == null ? null : webFragmentProvider.createWebDialog(feed.getUrl(), feed.getSource().toString(), feed.getExtJs());
            // Anything that is not an ObserverFragment is dropped, because showForResult below
            // needs that type.
            dialog = webDialogFragment instanceof ObserverFragment ? (ObserverFragment) webDialogFragment : null;
        }
        if (dialog == null) {
            Postcard postcard = ARouter.getInstance().build("/open/dialog/web").withString("webUrl", feed.getUrl()).withString("title", feed.getSource().toString());
            // extJs is added only when non-empty, so an empty string leaves the extra absent.
            if (feed.getExtJs().length() > 0) {
                postcard.withString("extJs", feed.getExtJs());
            }
            Object navigation = postcard.navigation();
            dialog = navigation instanceof ObserverFragment ? (ObserverFragment) navigation : null;
        }
        // Both sources failed, so the method logs and returns without storing a cache key.
        if (dialog == null) {
            Logger.log("NsFdHelper", StringDecoder.decodeString188());
            return;
        }
        String cacheKey = StringDecoder.decodeString219();
        // The key is stored before the dialog is shown. The same key is passed to the follow-up
        // action and used in its dialog tag.
        AdCacheKeys.getInstance().put(cacheKey);
        Logger.log("NsFdHelper", "cache {" + cacheKey + '}');
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        // Show the dialog and, on each emitted result, open the ad dialog
        dialog.showForResult(supportFragmentManager, dialog.getTag()).subscribe(new ShowAdDialogAction(cacheKey, activity)::invoke);
    }
}
