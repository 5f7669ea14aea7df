package lib.view.callback;

/** Called with a value. */
public interface Callback<T> {
    /**
     * This takes no checked exceptions, unlike common.base.util.function.Callback.
     */
    void call(T value);
}
