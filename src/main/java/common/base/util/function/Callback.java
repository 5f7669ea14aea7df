package common.base.util.function;

/** A callback handed two values. */
public interface Callback<A, B> {
    /**
     * It may throw any Throwable, so callers must catch or declare it.
     */
    void invoke(A first, B second) throws Throwable;
}
