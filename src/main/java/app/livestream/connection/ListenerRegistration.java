package app.livestream.connection;

/** A listener added to a connection, as handed back to remove it. */
public interface ListenerRegistration {
}
