package app.livestream.feed.connection.task;

import app.livestream.connection.RequestQueue;

/** Closes the connection's socket. */
public class DisconnectRequest implements Runnable {
    private final RequestQueue queue;

    public DisconnectRequest(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        // Does nothing when no socket is open. Callbacks are told only if one was.
        queue.disconnect();
    }
}
