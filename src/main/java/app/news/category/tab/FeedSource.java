package app.news.category.tab;

import java.util.List;

import feedapi.CateLoader;
import io.reactivex.rxjava3.core.Observable;

/** Where the category tabs and the pages of a category come from. */
public interface FeedSource {
    interface Loader extends CateLoader {
        Observable<List<TabInfo>> loadTabs();

        /**
         * Categories are the tab list, so a loader implements only loadTabs and loadPage.
         */
        @Override
        default Observable<List<TabInfo>> loadCategories() { return loadTabs(); }

        Observable<List<CpuItem>> loadPage(int page, int pageSize);
    }

    interface Callback extends Loader {
    }
}
