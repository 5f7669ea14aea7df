/*
 * Loads one tab of Baidu CPU content and turns it into feed items. Tab lists come from whatever
 * loader the subclass returns from createTabSource(), which is called afresh on each loadTabs().
 * Pages come from one BaiduFeedLoader per instance, created on first use from the stored context
 * and app id. Each page drops records of type "ad" and converts the rest with
 * BaiduFeedItem.FACTORY. Every item gets a click listener that pushes the configured font size to
 * that same loader.
 */
package feed.baidu.cpu.ui;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.news.category.base.config.feed.FeedConfig;
import app.news.category.tab.CpuItem;
import app.news.category.tab.FeedSource;
import app.news.category.tab.TabInfo;
import feed.baidu.BaiduFeedLoader;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import lib.view.callback.Callback;

/**
 * 百度 CPU 信息流加载器基类，子类通过 createTabSource() 提供标签加载器
 */

public abstract class BaseCpuFeedLoader implements FeedSource.Loader {
    public final Lazy tabSourceLazy;
    public int cachedTabId;
    public final String tabCate;
    public final String appId;
    public final Context activity;

    public BaseCpuFeedLoader(String tabCate, final Context activity, final String appId) {
        this.tabCate = tabCate;
        this.activity = activity;
        this.appId = appId;
        this.tabSourceLazy = LazyKt.lazy(new Function0<BaiduFeedLoader>() {
            @Override
            public BaiduFeedLoader invoke() {
                return new BaiduFeedLoader(activity, appId);
            }
        });
        // -1 marks the tab id as not yet resolved; getTabId() replaces it on its first call.
        this.cachedTabId = -1;
    }

    public abstract FeedSource.Loader createTabSource();

    @Override
    public Observable<List<TabInfo>> loadTabs() {
        return createTabSource().loadTabs();
    }

    public final String getAppId() {
        return appId;
    }

    @Override
    public Observable<List<CpuItem>> loadPage(final int page, int pageSize) {

        // page and pageSize are not passed on: every call asks the shared loader for the records
        // of the current tab id.
        Observable<List<CpuItem>> cpuItemListObservable = getTabSource().loadAds(this.getTabId()).map(new Function<List<? extends IBasicCPUData>, List<CpuItem>>() {
            @Override
            public final List<CpuItem> apply(List<? extends IBasicCPUData> baiduRaw) {
                // 过滤掉 ad 类型的条目
                List<IBasicCPUData> destination = new ArrayList<>();
                Iterator<? extends IBasicCPUData> iterator = baiduRaw.iterator();

                while (iterator.hasNext()) {
                    IBasicCPUData item = iterator.next();
                    // areEqual tolerates a null type, so records without a type are kept and only
                    // an exact "ad" is dropped.
                    if (!Intrinsics.areEqual(item.getType(), "ad")) {
                        destination.add(item);
                    }
                }

                List<CpuItem> originBaiduRaw = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination, 10));
                for (IBasicCPUData item2 : destination) {
                    BaiduFeedItem feedItem = BaiduFeedItem.FACTORY.create(item2);
                    feedItem.setClickListener(new Callback<View>() {
                        @Override
                        public final void call(View it) {
                            // The font size is read at click time, so a changed setting applies on
                            // the next click.
                            getTabSourceOf(BaseCpuFeedLoader.this).setFontSize(FeedConfig.getFeedConf().fontSize());
                        }
                    });
                    originBaiduRaw.add(feedItem);
                }
                return originBaiduRaw;
            }
        });
        return cpuItemListObservable;
    }

    // tabCate 解析为栏目 id，解析失败时使用 1022（推荐）
    public final int getTabId() {
        // Parses once and caches the result: "1081" gives 1081 and a non-numeric "abc" gives 1022.
        // A null or empty tabCate leaves the cache at -1, so -1 is returned and this check repeats
        // on every call.
        if (this.cachedTabId == -1 && !(this.tabCate == null || tabCate.length() == 0)) {
            Integer tabId = StringsKt.toIntOrNull(tabCate);
            this.cachedTabId = tabId != null ? tabId : 1022;
        }
        return cachedTabId;
    }

    public static final BaiduFeedLoader getTabSourceOf(BaseCpuFeedLoader loader) {
        return loader.getTabSource();
    }

    public static final Context getContextOf(BaseCpuFeedLoader loader) {
        return loader.activity;
    }

    public final BaiduFeedLoader getTabSource() {
        return (BaiduFeedLoader) this.tabSourceLazy.getValue();
    }
}
