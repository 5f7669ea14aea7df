/*
 * Returns a fixed list of eight category tabs to the news feed through FeedSource.Callback.
 * loadTabs wraps the list from buildTabs in a single-item Observable, while loadPage always
 * errors.
 */
package feed.baidu.cpu.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import app.news.category.tab.FeedSource;
import app.news.category.tab.CpuItem;
import app.news.category.tab.TabInfo;

public final class CategoryTabLoader implements FeedSource.Callback {

    @Override
    public Observable<List<TabInfo>> loadTabs() {
        Observable observable = Observable.just(buildTabs());
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.just(getCateTabs())");
        return observable;
    }

    public final List<TabInfo> buildTabs() {
        // The initial capacity of 25 is only a sizing hint; buildTabs adds eight entries.
        ArrayList<TabInfo> list = new ArrayList(25);
        // Each numeric id goes into a TabInfo as its string form, and the tabs appear in the order
        // they are added here.
        int n = 1057;
        String title = "视频";
        this.addTab(list, n, title);
        n = 1064;
        title = "观天下";
        this.addTab(list, n, title);
        n = 1060;
        title = "影视";
        this.addTab(list, n, title);
        n = 1059;
        title = "搞笑";
        this.addTab(list, n, title);
        n = 1063;
        title = "社会";
        this.addTab(list, n, title);
        n = 1066;
        title = "生活";
        this.addTab(list, n, title);
        n = 1061;
        title = "娱乐";
        this.addTab(list, n, title);
        n = 1062;
        title = "小品";
        this.addTab(list, n, title);
        return (List)list;
    }

    public final void addTab(List<TabInfo> tabs, int id, String title) {
        // Every tab carries the same third value, "show".
        tabs.add(new TabInfo(title, String.valueOf(id), "show"));
    }

    // This loader only provides the category tabs, never page content.
    @Override
    public Observable<List<CpuItem>> loadPage(final int offset, final int pageSize) {
        // Subscribers receive an IllegalStateException whatever offset and pageSize are passed.
        Observable observable = Observable.error(new IllegalStateException("this loader can load tabs only"));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.error(Illegal\u2026der can load tabs only\"))");
        return observable;
    }

}
