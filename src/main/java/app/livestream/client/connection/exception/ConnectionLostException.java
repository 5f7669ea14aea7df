package app.livestream.client.connection.exception;

/** The connection broke while in use. */
public class ConnectionLostException extends ClientException {
    /**
     * cause is the I/O failure that broke the connection, such as a failed write.
     */
    public ConnectionLostException(Throwable cause) {
        super("connection lost", cause);
    }
}
