package app.lock.task.queue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The lock-screen tasks waiting by id; a closed screen removes its own. */
public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue();

    private final Map<Integer, Object> tasks = new ConcurrentHashMap<>();

    public void remove(int taskId) {
        // Removing an id that isn't waiting does nothing.
        tasks.remove(taskId);
    }
}
