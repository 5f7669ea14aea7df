package app.common.callback;

/** Receives the result of a step, dialog or load. */
public interface ResultCallback<T> {
    /**
     * T is the result type, e.g. Boolean for TaskViewModel.runTasks.
     */
    void onResult(T result);
}
