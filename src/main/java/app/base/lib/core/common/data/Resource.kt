package app.base.lib.core.common.data

/** The outcome of a load. */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
}
