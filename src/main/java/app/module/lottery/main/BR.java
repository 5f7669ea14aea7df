package app.module.lottery.main;

/** Binding ids of the lottery module; _all stands for every property of an observable. */
public final class BR {
    /**
     * Notifying with 0 refreshes every bound property at once.
     */
    public static final int _all = 0;
}
