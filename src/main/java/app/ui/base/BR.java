package app.ui.base;

/** Binding variable ids of the app.ui.base layouts, as the data-binding compiler numbers them. */
public final class BR {
    /**
     * Must agree with the ids that convertBrIdToString below names.
     */
    public static final int _all = 0;
    public static final int presenter = 1;
    public static final int viewModel = 2;

    private BR() {
    }
}
