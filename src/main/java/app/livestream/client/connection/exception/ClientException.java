package app.livestream.client.connection.exception;

/** A failure of the live connection's client. */
public class ClientException extends Exception {
    /**
     * cause may be null when the failure has no underlying exception.
     */
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
