package feedsdk;

/** Analytics hook of the category screen. */
public interface Analyse {
    /**
     * This fires on a failed load, and no argument tells the cause.
     */
    void onLoadFailed();
}
