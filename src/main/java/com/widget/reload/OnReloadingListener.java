package com.widget.reload;

/** Told when the user taps a loading-state layout's empty or error view to load again. */
public interface OnReloadingListener {
    /**
     * The empty view's tap calls this; the error view's tap calls onErrorReload.
     */
    void onEmptyReload();

    void onErrorReload();
}
