package app.news.category.tab;

/** Module that prepares the page's ad listener before it is handed out. */
public interface ListenerModule {
    /**
     * Changes the holder in place before the holder is used.
     */
    void inject(ListenerHolder holder);
}
