package app.livedata

import androidx.lifecycle.MutableLiveData

/** LiveData that background work posts to and readers take the current value of. */
class ObservableData<T> : MutableLiveData<T>() {
    /**
     * Any thread may post. If several posts land before the main thread runs, observers get only
     * the last.
     */
    fun post(value: T) = postValue(value)

    /**
     * Returns what the main thread last applied, so a pending post is not yet visible.
     */
    fun get(): T? = value
}
