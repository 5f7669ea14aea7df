package app.livestream.client.connection;

/** The client's callback handed to a long connection at creation. */
public interface ClientCallback {
}
