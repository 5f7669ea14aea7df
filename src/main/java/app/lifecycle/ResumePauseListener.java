package app.lifecycle;

/**
 * Notified when a fragment is resumed or paused.
 */
public interface ResumePauseListener {
    /**
     * BaseFragment passes the fragment itself as the source.
     */
    public void onPaused(Object source);

    public void onResumed(Object source);
}
