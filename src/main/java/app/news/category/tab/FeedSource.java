package app.news.category.tab;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** Where the category tabs and the pages of a category come from. */
public interface FeedSource {
    interface Loader {
        Observable<List<TabInfo>> loadTabs();

        Observable<List<CpuItem>> loadPage(int page, int pageSize);
    }

    interface Callback extends Loader {
    }
}
