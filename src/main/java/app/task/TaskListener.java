/*
 * Callbacks that Task.run makes before and after execute, on the thread running the task.
 */
package app.task;

public interface TaskListener {

    void onStart(Task t);

    void onFinish(Task t);
}
