package com.app.core.result;

/** Receives the result of a load. */
public interface ResultCallback<T> {
    void onResult(T result);
}
