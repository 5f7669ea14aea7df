package app.util;

/**
 * A Runnable whose work is doRun().
 */
public abstract class BaseRunnable implements Runnable {
    public abstract void doRun();

    @Override
    public void run() {
        // Adds nothing around doRun; an exception from it reaches the caller of run.
        doRun();
    }
}
