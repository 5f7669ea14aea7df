package app.livestream.connection;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/** One thread that runs a connection's requests in the order they were posted. */
public class ConnectionExecutor implements Executor {
    public enum State { IDLE, RUNNING, QUIT }

    /**
     * Requests wait here. The single-thread executor only runs loop().
     */
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "livestream-connection");
        // Daemon, so a thread blocked in take() never keeps the JVM from exiting.
        t.setDaemon(true);
        return t;
    });
    private volatile State state = State.IDLE;

    /**
     * Requests posted before start() wait in tasks and run once the loop begins.
     */
    public Future<?> start() {
        state = State.RUNNING;
        return thread.submit(this::loop);
    }

    private void loop() {
        while (state == State.RUNNING) {
            try {
                // A request's RuntimeException is logged, and the loop goes on with the next
                // request.
                tasks.take().run();
            } catch (InterruptedException e) {
                // shutdownNow() in quit() interrupts take(), which ends the loop here.
                return;
            } catch (RuntimeException e) {
                Log.w("livestream", "request failed", e);
            }
        }
    }

    @Override
    public void execute(Runnable task) {
        // After quit(), posted requests are dropped without notice.
        if (state != State.QUIT) {
            tasks.add(task);
        }
    }

    /** Pending requests are dropped; the thread ends after the request it runs. */
    public void quit() {
        // QUIT is set first, so execute() stops adding before the queue is cleared.
        state = State.QUIT;
        tasks.clear();
        thread.shutdownNow();
    }

    public State getState() {
        return state;
    }
}
