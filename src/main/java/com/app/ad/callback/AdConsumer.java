package com.app.ad.callback;

/** Receives each event of an ad. */
public interface AdConsumer<T> {
    /**
     * Called once for each event in the order the ad reports them.
     */
    void accept(T event);
}
