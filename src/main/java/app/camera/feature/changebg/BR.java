package app.camera.feature.changebg;

/** Binding ids of the change-background module; _all stands for every property of an observable. */
public final class BR {
    /**
     * 0 is reserved for _all; the other ids must stay distinct.
     */
    public static final int _all = 0;
    public static final int INCLUDE_TOOLBAR_NORMAL = 1;
    public static final int viewModel = 2;
}
