/*
 * Single-method callback that hands one result of type T to its receiver.
 */
package app.feature.ui.protocol;

public interface AdCallback<T> {
    void onResult(T t);
}
