package app.runtime;

/**
 * A listener that EventDispatcher collects.
 */
public interface EventListener {
}
