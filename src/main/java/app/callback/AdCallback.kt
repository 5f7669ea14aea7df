package app.callback

/** Receives how an ad page ended (true: go on). */
interface AdCallback<T> {
    /**
     * For a Boolean T, true means go on, as the interface states.
     */
    fun onResult(result: T)
}
