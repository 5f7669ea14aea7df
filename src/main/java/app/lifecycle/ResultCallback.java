package app.lifecycle;

/**
 * Resume/pause listener that also supplies a value.
 */
public abstract class ResultCallback<T> implements ResumePauseListener {
    /**
     * Value this callback supplies in addition to the resume and pause notifications.
     */
    abstract public T getValue();
}
