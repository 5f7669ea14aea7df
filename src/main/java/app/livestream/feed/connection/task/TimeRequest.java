package app.livestream.feed.connection.task;

import app.livestream.connection.RequestQueue;

/** Records the stream time the player reached; the queue that runs it binds itself first. */
public class TimeRequest implements Runnable {
    private final long time;
    /**
     * Null until RequestQueue.post binds it. Running it unposted throws NullPointerException.
     */
    private RequestQueue queue;

    public TimeRequest(long time) {
        this.time = time;
    }

    public void bind(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.setTime(time);
    }
}
