package app.clean.ui.home;

/** Binding variable ids of the cleanup home module: only the whole-object change. */
public final class BR {
    /**
     * 0 signals that every property of the object changed.
     */
    public static final int _all = 0;
}
