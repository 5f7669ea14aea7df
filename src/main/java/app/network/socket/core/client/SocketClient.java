/*
 * Owns one StreamSession. connect opens it and starts a daemon reader thread, and send writes
 * envelopes through the session's channel. close marks the client closed before closing the
 * channel. The reader decodes only commands that have a parser in the current map and hands each
 * message to the queue. When the channel ends, it reports the loss through queue.post unless close
 * came first.
 */
package app.network.socket.core.client;

import android.util.Log;

import com.google.protobuf.nano.MessageNano;

import java.io.EOFException;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import app.livestream.client.connection.exception.ClientException;
import app.livestream.client.connection.exception.ConnectionClosedException;
import app.livestream.client.connection.exception.ConnectionLostException;
import app.livestream.connection.ProtoParser;
import app.livestream.connection.RequestQueue;
import app.livestream.connection.SessionInfo;
import app.livestream.connection.StreamSession;
import app.network.socket.core.MessageEnvelope;

/**
 * The socket client of a live connection: connects to one server, sends envelopes, and reads on
 * its own thread, decoding the subscribed commands and handing them to the queue.
 */
public class SocketClient {
    private final RequestQueue queue;
    private final StreamSession session = new StreamSession();
    /**
     * Volatile and swapped whole, so the reader thread sees a new map on its next message; until
     * setParsers is called, every message is dropped.
     */
    private volatile Map<Integer, ProtoParser<?>> parsers = Collections.emptyMap();
    /**
     * Set before the channel is closed, so the reader, failing on the closed channel, knows the
     * end was asked for and reports nothing.
     */
    private volatile boolean closed;

    public SocketClient(RequestQueue queue) {
        this.queue = queue;
    }

    public StreamSession getSession() {
        return session;
    }

    public void setParsers(Map<Integer, ProtoParser<?>> parsers) {
        this.parsers = parsers;
    }

    public void connect(SessionInfo.Server server) throws IOException {
        session.open(server.host, server.port);
        Thread reader = new Thread(this::read, "livestream-reader");
        reader.setDaemon(true);
        reader.start();
    }

    public void send(MessageEnvelope envelope) throws IOException {
        session.getChannel().send(envelope);
    }

    public void close() {
        closed = true;
        session.getChannel().close();
    }

    private void read() {
        ClientException error;
        while (true) {
            try {
                MessageEnvelope envelope = session.getChannel().receive();
                ProtoParser<?> parser = parsers.get(envelope.command);
                if (parser != null) {
                    queue.onReceived(envelope.command, (MessageNano) parser.parse(envelope.payload));
                }
            } catch (EOFException e) {
                error = new ConnectionClosedException();
                break;
            } catch (IOException e) {
                error = new ConnectionLostException(e);
                break;
            } catch (RuntimeException e) {
                Log.w("livestream", "bad message", e);
            }
        }
        if (!closed) {
            ClientException failure = error;
            queue.post(() -> queue.onLost(this, failure));
        }
    }
}
