package app.module.data.result

/** A load's outcome: the data, or a failure with its message. */
class LoadResult<T> private constructor(val data: T?, val code: Int, val message: String?) {
    /**
     * Success is judged by data alone, so a failure never carries data.
     */
    val isSuccess: Boolean get() = data != null

    companion object {
        @JvmStatic
        fun <T> success(data: T): LoadResult<T> = LoadResult(data, 0, null)

        /**
         * JvmOverloads lets Java call failure(message), which uses code -1.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> failure(code: Int = -1, message: String): LoadResult<T> = LoadResult(null, code, message)
    }
}
