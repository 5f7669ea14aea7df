/*
 * Lazily creates one shared pool of 3 to 12 threads that runs image loading tasks and lets a
 * finished task drop itself from the queue.
 */
package ad.imageloader;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkerPool {

    public static WorkerPool instance;

    public ThreadPoolExecutor executor;

    public static WorkerPool getInstance() {
        if (instance == null) {
            instance = new WorkerPool(3, 12);//默认创建3~12条线程
        }
        return instance;
    }

    public WorkerPool(int corePoolSize, int maxPoolSize) {
        // Up to 50 tasks wait in the queue; threads above three start only when it is full and
        // exit after 10 idle seconds.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(50));
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void removeTask(Runnable task) {
        executor.remove(task);
    }
}
