package com.kwad.sdk.utils;

/**
 * Stand-in for the Kuaishou SDK's runnable wrapper: runs the task and keeps a failure from
 * reaching the looper.
 */
public class RunnableWrapper implements Runnable {
    private final Runnable task;

    public RunnableWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
