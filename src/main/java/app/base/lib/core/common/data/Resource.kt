package app.base.lib.core.common.data

/** The outcome of a load. */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error<out T>(val message: String, val data: T?) : Resource<T>()
    data class Loading<out T>(val data: T?) : Resource<T>()

    fun isSuccess(): Boolean = this is Success
    fun isLoading(): Boolean = this is Loading

    /**
     * Error and Loading may carry data too, so non-null data doesn't mean success.
     */
    fun data(): T? = when (this) {
        is Success -> data
        is Error -> data
        is Loading -> data
    }
}
