package com.app.ads.callback

/** Receives each result of an ad shown in a list row. */
interface ResultCallback<T> {
    fun onAdResult(adResult: T)

    /**
     * Only forwards, so implementations override onAdResult alone.
     */
    fun onResult(adResult: T) = onAdResult(adResult)
}
