package app.sdk.base.callback;

/** Receives each status change with its description. */
public interface StatusListener<S, D> {
    /**
     * Called once per change; each source chooses S and D.
     */
    void onStatusChanged(S status, D desc);
}
