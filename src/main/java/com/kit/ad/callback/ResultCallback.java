package com.kit.ad.callback;

/** Receives a result. */
public interface ResultCallback<T> {
    /**
     * A single-method interface, so Java lambdas and Kotlin SAM conversion can implement it.
     */
    void onResult(T result);
}
