package app.video.content.api.page;

/** What happened to a content page. */
public enum PageEventType {
    /**
     * Adding or reordering constants changes ordinal() and the order of values().
     */
    ENTER, LEAVE, PAUSE, RESUME
}
