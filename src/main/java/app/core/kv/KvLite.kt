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
    private var prefs: SharedPreferences? = null
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("kvlite", Context.MODE_PRIVATE)
    }

    class KvEntity(val value: String, val updateTime: Long)

    val async = Async()

    class Async {
        /** Completes empty when the key was never written. */
        fun getKvRaw(key: String): Maybe<KvEntity> = Maybe.fromCallable<KvEntity> {
            val p = store()
            p.getString(key, null)?.let { KvEntity(it, p.getLong("$key@time", 0L)) }
        }.subscribeOn(Schedulers.io())

        fun putKv(key: String, value: Any): Single<Boolean> = Single.fromCallable {
            val text = value as? String ?: gson.toJson(value)
            store().edit().putString(key, text)
                    .putLong("$key@time", System.currentTimeMillis()).commit()
        }.subscribeOn(Schedulers.io())

        private fun store() = prefs ?: throw IllegalStateException("KvLite.init was not called")
    }
}
