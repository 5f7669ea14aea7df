package app.livestream.connection;

/**
 * Marker interface with no methods, passed to setMessageListener.
 */
public interface StreamMessageListener {
}
