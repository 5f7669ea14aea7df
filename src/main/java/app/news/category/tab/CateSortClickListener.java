/*
 * Turns a tab position into an analytics event by looking up that tab in the adapter and
 * dispatching a sort-click event with the tab's id and name.
 */
package app.news.category.tab;

import app.runtime.EventAgentHub;

public final class CateSortClickListener implements io.reactivex.rxjava3.functions.Consumer<Integer> {
    public final CateTabAdapter adapter;

    public CateSortClickListener(CateTabAdapter cateTabAdapter) {
        this.adapter = cateTabAdapter;
    }

    @Override
    public void accept(Integer t) {
        // A null position or a null adapter sends no event.
        if (t == null) return;
        int position = t.intValue();
        CateTabAdapter adapter = this.adapter;
        if (adapter == null) return;
        TabInfo tabInfo = (TabInfo) adapter.getTabs().get(position);
        EventAgentHub.dispatch(
                "top_news_sort_click",
                androidx.collection.ArrayMapKt.arrayMapOf(
                        kotlin.TuplesKt.to("cate_id", tabInfo.getId()),
                        kotlin.TuplesKt.to("cate_name", tabInfo.getName())));
    }
}
