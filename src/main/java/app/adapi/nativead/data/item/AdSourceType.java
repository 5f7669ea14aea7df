package app.adapi.nativead.data.item;

/** The ad network an ad came from. */
public enum AdSourceType {
    /**
     * UNKNOWN is AdSourceItem's default when no network has been set.
     */
    GDT, HEAD_LINE, KUAISHOU, TOPON, UNKNOWN
}
