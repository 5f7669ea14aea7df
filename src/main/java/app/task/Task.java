/*
 * Base for units of work run on the executor pools: run wraps the subclass's execute between the
 * listener's onStart and onFinish callbacks.
 */
package app.task;

public abstract class Task implements Runnable {

    public TaskListener listener;

    public int id;

    {
        id = 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * If execute throws, onFinish is not called.
     */
    @Override
    public void run() {
        if (listener != null) {
            listener.onStart(this);
        }

        execute();

        if (listener != null) {
            listener.onFinish(this);
        }
    }

    public abstract void execute();
}
