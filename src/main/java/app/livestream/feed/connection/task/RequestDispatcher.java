package app.livestream.feed.connection.task;

import app.livestream.connection.RequestQueue;

/** Hands the received messages to their subscribers. */
public class RequestDispatcher implements Runnable {
    private final RequestQueue queue;

    public RequestDispatcher(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        // Delivers every message received so far, not only the one that posted this.
        queue.dispatchReceived();
    }
}
