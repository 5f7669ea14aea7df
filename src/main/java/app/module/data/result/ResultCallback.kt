package app.module.data.result

/** Receives a load's outcome. */
fun interface ResultCallback<T> {
    /**
     * A fun interface, so a lambda from either language can implement it.
     */
    fun accept(result: T)
}
