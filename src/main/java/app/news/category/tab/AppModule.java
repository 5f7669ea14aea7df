package app.news.category.tab;

/** App-wide module of the page graph: ad events of the feed are reported under the feed tag. */
public final class AppModule implements ListenerModule {
    @Override
    public void inject(ListenerHolder holder) {
        // Replaces the default "ad" tag, so feed ad logs group under feed.
        holder.tag = "feed";
    }
}
