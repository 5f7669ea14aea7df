package app.ad.loader;

/** The loader of a feed ad slot, by the slot's ad key. */
public final class AdLoader {
    public final String adKey;

    /**
     * adKey is stored as given and never changes.
     */
    public AdLoader(String adKey) {
        this.adKey = adKey;
    }
}
