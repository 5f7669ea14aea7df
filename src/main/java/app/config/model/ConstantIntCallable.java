/*
 * Wraps a fixed int as a Callable, so every call returns the same value boxed as an Integer.
 */
package app.config.model;

import java.util.concurrent.Callable;

public final class ConstantIntCallable<V> implements Callable<Integer> {
    public final int value;

    @Override
    public final Integer call() {
        return this.value;
    }

    public ConstantIntCallable(int value) {
        this.value = value;
    }
}
