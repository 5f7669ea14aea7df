package app.ad.base.sdk.model.item.entity;

/** The ad events reported to the app (AdStatus.toLoadEvent). */
public enum AdEvent {
    /**
     * Reordering these constants changes their ordinal values and compareTo results.
     */
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR
}
