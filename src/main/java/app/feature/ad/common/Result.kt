package app.feature.ad.common

/** A value, or the error that took its place. */
class Result<T>(val value: T?, val error: Throwable? = null) {
    /**
     * A null value with no error still counts as success.
     */
    fun isSuccess(): Boolean = error == null
}
