/*
 * A coroutine wrapper over KvLiteDb. Reads go through row on the IO dispatcher, writes await
 * putKv's Single, and an entry's time is the row's updateAt.
 */
package app.cache.kv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/** Text values by key in the kvlite table, with the time each was last written. */
class KvStore private constructor(private val kv: KvLiteDb) {
    class Entry(val value: String, val time: Long)

    suspend fun get(key: String): Entry? = withContext(Dispatchers.IO) {
        kv.row(key)?.let { Entry(it.text1, it.updateAt) }
    }

    suspend fun put(key: String, value: String) {
        kv.putKv(key, value).await()
    }

    companion object {
        /**
         * Each call makes a new wrapper, but all of them share the one KvLiteDb instance.
         */
        @JvmStatic
        fun instance(): KvStore = KvStore(KvLiteDb.instance())
    }
}
