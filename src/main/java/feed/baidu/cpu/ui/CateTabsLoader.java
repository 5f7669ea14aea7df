/*
 * Serves a fixed list of twelve category tabs and nothing else: loadTabs() wraps the list in an
 * Observable, while loadPage() always fails.
 */
package feed.baidu.cpu.ui;

import java.util.ArrayList;
import java.util.List;

import app.news.category.tab.CpuItem;
import app.news.category.tab.FeedSource;
import app.news.category.tab.TabInfo;
import io.reactivex.rxjava3.core.Observable;

public final class CateTabsLoader implements FeedSource.Loader {

    public CateTabsLoader() {
    }

    @Override
    public Observable<List<TabInfo>> loadTabs() {
        Observable<List<TabInfo>> observable = Observable.just(this.getCateTabs2());
        return observable;
    }

    public final List<TabInfo> getCateTabs2() {
        // List order is the order loadTabs() emits. The first tab, 1022, matches the id
        // BaseCpuFeedLoader falls back to when tabCate is not a number. 25 is only the initial
        // capacity.
        List<TabInfo> tabInfos = new ArrayList<>(25);
        this.addTab(tabInfos, 1022, "推荐");
        this.addTab(tabInfos, 1081, "热讯");
        this.addTab(tabInfos, 1043, "健康");
        this.addTab(tabInfos, 1025, "搞笑");
        this.addTab(tabInfos, 1042, "母婴");
        this.addTab(tabInfos, 1080, "本地");
        this.addTab(tabInfos, 1035, "生活");
        this.addTab(tabInfos, 1007, "汽车");
        this.addTab(tabInfos, 1012, "军事");
        this.addTab(tabInfos, 1034, "美女");
        this.addTab(tabInfos, 1006, "财经");
        this.addTab(tabInfos, 1068, "图集");
        return tabInfos;
    }

    public final void addTab(List<TabInfo> list, int tabId, String tabName) {
        // The numeric id is stored as a string, the form BaseCpuFeedLoader.getTabId() parses back
        // into an int, and every tab gets the same "show" value.
        list.add(new TabInfo(tabName, String.valueOf(tabId), "show"));
    }

    @Override
    public Observable<List<CpuItem>> loadPage(int page, int pageSize) {
        Observable<List<CpuItem>> observable = Observable.error(new IllegalStateException("this loader can load tabs only"));
        return observable;
    }

}
