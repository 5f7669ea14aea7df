/*
 * Loads the category list and the items of one tab from FeedRepository; loadPage ignores tabId and
 * page and always fetches the tab name given at construction.
 */
package app.news.category.tab;

import java.util.List;

import feedapi.FeedRepository;

public final class CateTabSource implements FeedSource.Loader {
    public final String tab;

    @Override
    public io.reactivex.rxjava3.core.Observable<List<TabInfo>> loadTabs() {
        return FeedRepository.fetchCategories();
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<List<CpuItem>> loadPage(int tabId, int page) {
        return FeedRepository.fetchTabItems(this.tab);
    }

    public CateTabSource(String tab) {
        this.tab = tab;
    }
}
