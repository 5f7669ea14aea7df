/*
 * Implements ToutiaoNews on the ByteDance content SDK. openArticle initializes the SDK with the
 * account settings. createNewsAd packs the six ad ids into news widget params and returns a
 * NewsPage whose load builds the news tabs fragment only when it is subscribed. wrapFragment puts
 * any fragment inside an InsetFrame so it sits below the top inset. init does nothing.
 */
package com.tz.gg.thrid.ttnews;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.core.DPWidgetFactoryImpl;
import com.bytedance.sdk.dp.proguard.core.SdkInitHelper;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.base.lib.core.ui.insets.helper.InsetHelper;
import app.module.common.thirdparty.news.NewsPage;
import io.reactivex.rxjava3.core.Observable;

/**
 * The Toutiao news feed at /toutiaonews/news: the ByteDance content SDK's news tabs. TabFeedLoader
 * hands openArticle the feed's partner, secret, app id and debug flag, and createNewsAd its six ad
 * slot ids, in the order they are declared here.
 */
@Route(path = "/toutiaonews/news")
public class ToutiaoNewsProvider implements ToutiaoNews {
    @Override
    public void init(Context context) {
    }

    /** Starts the content SDK for the feed's account. */
    @Override
    public void openArticle(Context context, String partner, String secret, String appId, boolean debug) {
        SdkInitHelper.init(context, new DPSdkConfig.Builder().partner(partner).secureKey(secret).appId(appId).debug(debug).build());
    }

    @Override
    public NewsPage createNewsAd(String nativeId, String nativeFeedId, String nativeSplashId,
                                     String videoFeedId, String videoSplashId, String rewardId) {
        // Each argument fills one SDK slot: nativeId the news list, nativeFeedId and
        // nativeSplashId the first and second news slots, videoFeedId and videoSplashId the first
        // and second video slots, and rewardId the related slot.
        DPWidgetNewsParams params = DPWidgetNewsParams.obtain().adNewsListCodeId(nativeId)
                .adNewsFirstCodeId(nativeFeedId).adNewsSecondCodeId(nativeSplashId)
                .adVideoFirstCodeId(videoFeedId).adVideoSecondCodeId(videoSplashId).adRelatedCodeId(rewardId);
        return new NewsPage() {
            @Override
            public void bindLifecycle(LifecycleOwner owner) {
                // The widget's page is a fragment: it follows its host's lifecycle by itself.
            }

            @Override
            public Observable<Fragment> load() {
                // fromCallable defers building the widget until subscription and runs it on the
                // subscribing thread unless a scheduler is set; every subscription builds a new
                // fragment.
                return Observable.fromCallable(() -> DPWidgetFactoryImpl.instance.createNewsTabs(params).getFragment());
            }
        };
    }

    /** The feed below the status bar. */
    @Override
    public Fragment wrapFragment(Fragment fragment) {
        InsetFrame frame = new InsetFrame();
        // The content is held in a field, not in arguments, so it exists only on a frame built
        // here.
        frame.content = fragment;
        return frame;
    }

    /** Hosts the feed page, padded by the system bar's inset at the top. */
    public static class InsetFrame extends Fragment {
        Fragment content;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            // The fixed id gives replace a container to target inside this view.
            frame.setId(R.id.tt_news_frame);
            InsetHelper.Companion.of(frame).applyInset(Gravity.TOP);
            return frame;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // On restore, the child fragment manager brings the content back by itself, so the
            // content is added only on first creation; a null content leaves the frame empty.
            if (content != null && savedInstanceState == null) {
                getChildFragmentManager().beginTransaction().replace(R.id.tt_news_frame, content).commit();
            }
        }
    }
}
