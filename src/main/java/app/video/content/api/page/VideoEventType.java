package app.video.content.api.page;

/** What happened to a content page's video. */
public enum VideoEventType {
    /**
     * Each name is also its valueOf key, so renaming a constant breaks lookups by name.
     */
    COMPLETED, ERROR, PAUSED, RESUME, START
}
