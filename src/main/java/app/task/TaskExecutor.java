/*
 * Process-wide dispatcher that runs Tasks on one of three thread pools created per instance: a
 * fixed pool of two threads, a cached pool and a single thread. submit, execute and executeDelayed
 * all go to the cached pool, while executeOn picks the pool by constant.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.utils.LogUtils;

public class TaskExecutor {

    public static final int SINGLE_POOL = 1;
    public static final int CACHED_POOL = 2;
    public static final int FIXED_POOL = 3;
    public ExecutorService fixedPool = null;
    public ExecutorService cachedPool = null;
    public ExecutorService singlePool = null;

    {
        fixedPool = Executors.newFixedThreadPool(2);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public TaskExecutor() {

    }

    public static TaskExecutor getInstance() {
        return SingletonHolder.getInstance();
    }

    public void submit(Task task) {
        executeOn(task, CACHED_POOL);
    }

    /**
     * The delay is spent sleeping on a pool thread rather than scheduled. An interrupt cuts the
     * wait short and the runnable still runs. A null runnable is ignored.
     */
    public void executeDelayed(final Runnable runnable, final long delayMillis) {
        if (null == runnable) {
            return;
        }

        Task myRun = new Task() {
            @Override
            public void execute() {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                LogUtils.logDebug("t", "thread-" + getId());
                runnable.run();
            }
        };
        // The id is the current Unix time in seconds, so tasks submitted within the same second
        // share an id; it only appears in the debug log.
        myRun.setId(new Long(System.currentTimeMillis() / 1000).intValue());
        submit(myRun);
    }

    public void execute(Runnable runnable) {
        executeDelayed(runnable, 0);
    }

    /**
     * An unknown way value drops the task without running or reporting it.
     */
    public void executeOn(Task task, int way) {
        ExecutorService delegeate;

        switch (way) {
            case SINGLE_POOL:
                delegeate = singlePool;
                break;

            case CACHED_POOL:
                delegeate = cachedPool;
                break;

            case FIXED_POOL:
                delegeate = fixedPool;
                break;

            default:
                return;
        }

        delegeate.execute(task);
    }

    /**
     * The holder class, and so the shared instance, is initialized on the first getInstance call.
     */
    public static final class SingletonHolder {

        public static final TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return instance;
        }
    }

    /** Runs the task now on the main thread, else posts it there. */
    public void runOnMainThread(Runnable runnable) {
        app.utils.MainThreadUtils.runOnMainThread(runnable);
    }
}
