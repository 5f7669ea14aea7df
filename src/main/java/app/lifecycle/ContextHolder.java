package app.lifecycle;

/**
 * Marker interface for instances that can provide a context when one is required.
 */
public interface ContextHolder extends ContextProvider {
}
