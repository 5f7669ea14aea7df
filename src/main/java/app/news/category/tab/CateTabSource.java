package app.news.category.tab;

import java.util.List;

import feedapi.CateLoader;
import feedapi.FeedRepository;

/**
 * Categories come from the repository; items always come from the fixed tab name.
 */
public final class CateTabSource implements CateLoader {
    public final String tab;

    @Override
    public oOOOO00.oOOoo0o.oOOoo0o.o00o000O.o0O00000_2<List<TabInfo>> loadCategories() {
        return FeedRepository.fetchCategories();
    }

    @Override
    public oOOOO00.oOOoo0o.oOOoo0o.o00o000O.o0O00000_2<List<CpuItem>> loadItems(int tabId, int page) {
        // tabId and page are ignored, so every call asks for the same tab.
        return FeedRepository.fetchTabItems(this.tab);
    }

    public CateTabSource(String tab) {
        this.tab = tab;
    }
}
