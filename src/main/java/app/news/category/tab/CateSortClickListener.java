package app.news.category.tab;

import app.runtime.EventAgentHub;

/**
 * Sends a sort-click event with the id and name of the tab at the selected position.
 */
public final class CateSortClickListener implements oOOOO00.oOOoo0o.oOOoo0o.o0oOo0.o0oOo0_2<Integer> {
    public final CateTabAdapter adapter;

    public CateSortClickListener(CateTabAdapter cateTabAdapter) {
        this.adapter = cateTabAdapter;
    }

    @Override
    public void o0oOo0(Integer t) {
        if (t == null) return;
        int position = t.intValue();
        CateTabAdapter adapter = this.adapter;
        if (adapter == null) return;
        // Position indexes the adapter's tab list, which holds the visible tabs only.
        TabInfo tabInfo = (TabInfo) adapter.getTabs().get(position);
        EventAgentHub.dispatch(
                "top_news_sort_click",
                oO0OOo0O.oOo0000.o00o000O.oOOoo0o(
                        o0O00000.o0oooO0_2.oOOoo0o("cate_id", tabInfo.getId()),
                        o0O00000.o0oooO0_2.oOOoo0o("cate_name", tabInfo.getName())));
    }
}
