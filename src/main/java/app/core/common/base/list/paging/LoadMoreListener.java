package app.core.common.base.list.paging;

/** Asked for the next page of a list. */
public interface LoadMoreListener {
    /**
     * Implementations load the page after the last one shown.
     */
    void onLoadMore();
}
