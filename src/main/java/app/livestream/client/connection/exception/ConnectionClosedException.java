package app.livestream.client.connection.exception;

/** The server closed the connection. */
public class ConnectionClosedException extends ClientException {
    /**
     * No cause, because a close by the server carries no underlying exception.
     */
    public ConnectionClosedException() {
        super("connection closed by server", null);
    }
}
