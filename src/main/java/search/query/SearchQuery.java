package search.query;

/** A search for a key. */
public final class SearchQuery {
    public final String key;

    private SearchQuery(String key) {
        this.key = key;
    }

    /**
     * The key is stored as given; a null or empty key is not rejected.
     */
    public static SearchQuery of(String key) {
        return new SearchQuery(key);
    }
}
