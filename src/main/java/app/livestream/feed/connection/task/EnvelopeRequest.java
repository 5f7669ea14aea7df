package app.livestream.feed.connection.task;

import app.livestream.connection.RequestQueue;
import app.network.socket.core.MessageEnvelope;

/** Sends one message on the connection's socket. */
public class EnvelopeRequest implements Runnable {
    private final RequestQueue queue;
    private final MessageEnvelope envelope;

    public EnvelopeRequest(RequestQueue queue, MessageEnvelope envelope) {
        this.queue = queue;
        this.envelope = envelope;
    }

    @Override
    public void run() {
        // Runs in posting order. With no open socket, the message is dropped.
        queue.send(envelope);
    }
}
