package app.client.core.common;

/**
 * A component that starts listening for its system events when register() is called.
 */
public interface KeyEventListener {
    /**
     * Events are received only after this call.
     */
    void register();
}
