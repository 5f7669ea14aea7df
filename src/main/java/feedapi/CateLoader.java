package feedapi;

import java.util.List;

import app.news.category.tab.TabInfo;
import io.reactivex.rxjava3.core.Observable;

/** Loads the category tabs; FeedSource.Loader is this loader, with loadTabs for the same call. */
public interface CateLoader {
    Observable<List<TabInfo>> loadCategories();
}
