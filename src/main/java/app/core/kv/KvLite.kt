package app.core.kv

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Small persistent key-value store: each value is kept as text (objects as Gson JSON) with the
 * time it was written. The program's start hands it the Application with [init].
 */
object KvLite {
    /**
     * Null until init; store() then throws, so async calls emit an error and the blocking calls
     * rethrow it.
     */
    private var prefs: SharedPreferences? = null
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("kvlite", Context.MODE_PRIVATE)
    }

    class KvEntity(val value: String, val updateTime: Long) {
        /** An entity that holds nothing (flag 0). */
        constructor(value: String) : this(value, 0L)

        val timestamp: Long get() = updateTime
        /** 1 when the entity was read from the store, 0 for an empty one. */
        val flag: Long get() = if (updateTime > 0L) 1L else 0L
        /**
         * A value that is not an integer counts as 0.
         */
        val count: Int get() = value.toIntOrNull() ?: 0
    }

    /**
     * Blocks the calling thread until the read on the io scheduler finishes.
     */
    fun getInt(key: String, def: Int): Int = async.getInt(key, def).blockingGet()

    fun putInt(key: String, value: Int): Boolean = async.putInt(key, value).blockingGet()

    val async = Async()

    class Async {
        /** Completes empty when the key was never written. */
        fun getKvRaw(key: String): Maybe<KvEntity> = Maybe.fromCallable<KvEntity> {
            val p = store()
            // The write time lives beside the value under "key@time"; a missing time reads as 0.
            p.getString(key, null)?.let { KvEntity(it, p.getLong("$key@time", 0L)) }
        }.subscribeOn(Schedulers.io())

        fun putKv(key: String, value: Any): Single<Boolean> = Single.fromCallable {
            // Strings are stored as they are, so "5" stays unquoted; any other value becomes Gson
            // JSON.
            val text = value as? String ?: gson.toJson(value)
            // commit writes synchronously and returns whether it succeeded, which becomes the
            // Single's value.
            store().edit().putString(key, text)
                    .putLong("$key@time", System.currentTimeMillis()).commit()
        }.subscribeOn(Schedulers.io())

        // A missing key or a value that is not an integer gives def.
        fun getInt(key: String, def: Int): Single<Int> =
                getKvRaw(key).map { it.value.toIntOrNull() ?: def }.defaultIfEmpty(def).toSingle()

        fun putInt(key: String, value: Int): Single<Boolean> = putKv(key, value.toString())

        fun getLong(key: String, def: Long): Single<Long> =
                getKvRaw(key).map { it.value.toLongOrNull() ?: def }.defaultIfEmpty(def).toSingle()

        fun putLong(key: String, value: Long): Single<Boolean> = putKv(key, value.toString())

        private fun store() = prefs ?: throw IllegalStateException("KvLite.init was not called")
    }
}
