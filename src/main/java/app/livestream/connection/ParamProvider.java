package app.livestream.connection;

import app.livestream.client.connection.exception.ClientException;

/** Told of each failure of the connection's client. */
public interface ParamProvider {
    void onClientException(ClientException e);
}
