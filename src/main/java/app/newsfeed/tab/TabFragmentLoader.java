/*
 * Builds the Fragment for a tab of type "3" from a video provider found through ARouter. load runs
 * its guards in order (null tab, wrong type, feed blocked, feed limited, provider missing) and
 * returns a failing Observable at the first one that trips. Otherwise it emits the tab through the
 * activity's bindToLifecycle transformer, asks the provider for a PageWrap built from the tab's
 * app id, code and promote id, and maps that PageWrap to its Fragment.
 */
package app.newsfeed.tab;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.thrid.kuaishou.KuaiShouVideo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.text.strings.StringDecoder;
import app.lifecycle.AppActivity;
import app.lifecycle.ConfigManager;
import com.base.common.lib.util.log.VLog;
import app.runtime.FeedSwitches;
import app.config.model.TabConfigs;
import app.video.content.api.VideoRequest;
import app.video.content.api.page.PageWrap;

public final class TabFragmentLoader {
    public final AppActivity activity;
    public final TabConfigs.TabCfg tab;

    public TabFragmentLoader(AppActivity appActivity, TabConfigs.TabCfg tabCfg) {
        this.activity = appActivity;
        this.tab = tabCfg;
    }

    public Observable<Fragment> load() {
        TabConfigs.TabCfg tab = this.tab;
        if (tab == null) {
            VLog.error("tab is null, maybe closed.");
            // A null tab fails with NullPointerException, while every later guard uses
            // IllegalStateException; all of these errors carry the same load_failed_retry message.
            Observable<Fragment> error = Observable.error(new NullPointerException(StringDecoder.getLoad_failed_retry()));
            return error;
        }
        if (!Intrinsics.areEqual(tab.getType(), "3")) {
            VLog.error("tab type is not match for 3 [" + this.tab.getType() + "]");
            Observable<Fragment> error = Observable.error(new IllegalStateException(StringDecoder.getLoad_failed_retry()));
            return error;
        }
        // The blocked check runs before the limited check, so a feed that is both blocked and
        // limited reports only through onBlocked.
        if (FeedSwitches.isBlocked(ConfigManager.context())) {
            FeedSwitches.onBlocked(4);
            VLog.error("vt " + StringDecoder.getBlockedNotice());
            Observable<Fragment> error = Observable.error(new IllegalStateException(StringDecoder.getLoad_failed_retry()));
            return error;
        }
        if (FeedSwitches.isLimited()) {
            FeedSwitches.onLimited(4);
            VLog.error("vt " + StringDecoder.getThrottledNotice());
            Observable<Fragment> error = Observable.error(new IllegalStateException(StringDecoder.getLoad_failed_retry()));
            return error;
        }
        ARouter router = ARouter.getInstance();
        Object navigation = router.build("/kuaishouv/video").navigation();
        // Any navigation result that is not a KuaiShouVideo becomes null and leads to the "ks not
        // impl" error.
        KuaiShouVideo kuaiShouVideo = (KuaiShouVideo) (!(navigation instanceof KuaiShouVideo) ? null : navigation);
        if (kuaiShouVideo == null) {
            Observable<Fragment> error = Observable.error(new IllegalStateException("ks not impl"));
            return error;
        }
        // The guards above run when load is called; the provider call below runs at each
        // subscription, on the subscriber's thread, since no scheduler is set.
        Observable observable = Observable.just(this.tab).compose(this.activity.bindToLifecycle())
                .map(new Function<TabConfigs.TabCfg, PageWrap>() {
            @Override
            public final PageWrap apply(TabConfigs.TabCfg tabCfg) {
                try {
                    return kuaiShouVideo.loadVideo(TabFragmentLoader.this.activity,
                            new VideoRequest(tabCfg.getAppId(), tabCfg.getCode(), tabCfg.getPromoteId()));
                } catch (Throwable th) {
                    // Wraps any Throwable, keeping it as the cause, so it reaches the subscriber's
                    // onError.
                    throw new RuntimeException("prepare ks error", th);
                }
            }
        }).map(TabFragmentMapper.INSTANCE);
        return observable;
    }

    public static final class TabFragmentMapper<T, R> implements Function<PageWrap, Fragment> {
        /**
         * One stateless instance serves every load call.
         */
        public static final TabFragmentMapper INSTANCE = new TabFragmentMapper<>();

        TabFragmentMapper() {
        }

        @Override
        public final Fragment apply(PageWrap pageWrap) {
            return pageWrap.getFragment();
        }
    }
}
