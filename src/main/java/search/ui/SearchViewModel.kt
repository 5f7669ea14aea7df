/*
 * Supplies hot search words to a search screen and passes a chosen word back to it. refreshKeys
 * runs fetchHotwords on the IO dispatcher, keeps at most ten results or falls back to a built-in
 * list, shuffles them and publishes them into keys. fetchHotwords reads a key-value cache entry,
 * refetches from HotwordApi when the entry is missing or over an hour old, and writes a non-empty
 * fetch back to the cache. keyResult follows keys through KeyMapper and exposes only the first
 * word or a loading or error state.
 */
package search.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.lifecycle.AppActivity
import app.cache.kv.KvStore
import app.base.lib.core.common.data.Resource
import app.lifecycle.ResourceLiveData
import com.base.common.lib.util.log.VLog
import app.base.viewmodel.BaseViewModel
import com.qq.quavilor.search.QuavilorSearchingActivity
import app.common.json.JsonHelper
import retrofit2.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.event.SearchEvents
import search.query.SearchQuery
import search.ui.data.HotwordApi
import search.ui.data.HotwordDto
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SearchViewModel : BaseViewModel() {
    val keys = ResourceLiveData<List<Hotword>>()
    /**
     * Recomputed on every change of keys; because each published list is shuffled, the first word
     * can differ between refreshes.
     */
    val keyResult: LiveData<Resource<Hotword>> = keys.map(KeyMapper()::apply)
    val keyEvent = MutableLiveData<CharSequence>()

    val log: VLog.TagLogger
        get() = VLog.scoped("dzb:search")

    fun refreshKeys() {
        viewModelScope.launch {
            // words is null only when the IO block throws. An empty fetch yields the built-in list
            // instead, so a non-null list always has entries. For example, 15 fetched words are
            // cut to the first 10, then shuffled.
            val words = try {
                withContext(Dispatchers.IO) {
                    // At most ten fetched keys, otherwise the built-in ones
                    fetchHotwords().takeIf { !it.isNullOrEmpty() }
                        ?.let { if (it.size > 10) it.subList(0, 10) else it }
                        ?.shuffled()
                        ?: listOf(
                            Hotword("\u5efa\u515a\u767e\u5e74\u6587\u827a\u6f14\u51fa"),
                            Hotword("\u5468\u7426\u9694\u6263\u5b57\u6bcd\u5f1f"),
                            Hotword("\u8bfa\u57fa\u4e9a\u56de\u5e94\"\u4f7f\u7528\u9e3f\u8499\u7cfb\u7edf\u4f20\u95fb\"\u63d0\u4f9b\u5b89..."),
                            Hotword("\u9b54\u517d\u4e16\u754c\u6000\u65e7\u670d"),
                            Hotword("\u59bb\u5b50\u7684\u6d6a\u6f2b\u65c5\u884c"),
                            Hotword("\u4e2d\u56fd\u5171\u4ea7\u515a\u6210\u7acb100\u5468\u5e74"),
                            Hotword("\u8bf7\u515a\u653e\u5fc3\u5f3a\u56fd\u6709\u6211"),
                            Hotword("\u5f20\u6842\u6885\u628a\u5934\u9760\u5728\u6c5f\u59d0\u626e\u6f14\u8005\u80a9\u4e0a"),
                            Hotword("\u8d1d\u5f17\u5229\u5411\u4fdd\u7f57\u9053\u6b49"),
                            Hotword("\u767e\u5e74\u6070\u662f\u98ce\u534e\u6b63\u8302")
                        ).shuffled()
                }
            } catch (e: Exception) {
                null
            }
            if (words != null) {
                keys.value = Resource.Success(words.toMutableList())
            } else {
                // On failure an earlier Success is left in place; only a missing or non-success
                // value is replaced by an Error carrying an empty list.
                val current = keys.value
                if (current == null || !current.isSuccess()) {
                    keys.value = Resource.Error("empty", ArrayList<Hotword>())
                }
            }
        }
    }

    fun setKey(key: String, activity: AppActivity) {
        keyEvent.value = key
        if (activity is QuavilorSearchingActivity) {
            // An empty key is reported under the fixed label "[ALL_RANK]" instead.
            SearchEvents.onSearch(if (key.isNotEmpty()) key else "[ALL_RANK]")
            activity.setKey(SearchQuery.of(key))
        }
    }

    suspend fun fetchHotwords(): List<Hotword>? {
        val key = "dzb:search:hots"
        val entry = KvStore.instance().get(key)
        // Cached words and whether they are older than an hour
        val cached: Pair<List<HotwordDto>?, Boolean> = if (entry != null) {
            // abs also expires entries stamped more than an hour in the future. For example, an
            // entry written 90 minutes ago gives 5,400,000 ms, which is over 3,600,000 ms, so it
            // counts as expired.
            val expired = abs(System.currentTimeMillis() - entry.time) > TimeUnit.HOURS.toMillis(1)
            Pair(JsonHelper.parseList(entry.value, HotwordDto::class.java), expired)
        } else {
            // With no entry, the code treats the cache as expired so a fetch is attempted.
            Pair(null, true)
        }
        var words: List<HotwordDto>? = cached.first
        if (cached.second) {
            // A thrown error and an empty response both become an empty list, which the check
            // below replaces with the stale cached list if one parsed.
            words = try {
                val fetched = HotwordApi.instance().hots().await().data()?.words()
                if (fetched.isNullOrEmpty()) {
                    log.warn("baidu words is empty")
                    emptyList()
                } else {
                    // The cache write is started but not awaited, so fetched is returned without
                    // waiting for it.
                    viewModelScope.async {
                        KvStore.instance().put(key, JsonHelper.toJson(fetched))
                    }
                    fetched
                }
            } catch (e: Exception) {
                log.error(e, "fetch baidu hots error")
                emptyList()
            }
            if (words.isNullOrEmpty()) {
                words = cached.first
            }
        }
        // Null only when nothing was fetched and no cached list could be parsed.
        if (words == null) {
            return emptyList()
        }

        val collection = ArrayList<Hotword>(words.size)
        for (dzbWord in words) {
            collection.add(Hotword(dzbWord.name()))
        }
        return collection
    }

    suspend fun refreshKeysSuspend() {
        // Returns as soon as the coroutine is launched, not when the refresh has finished.
        refreshKeys()
    }

    private class KeyMapper : Function<Resource<List<Hotword>>, Resource<Hotword>> {
        /**
         * Null input, a success with an empty list, and any state that is neither success nor
         * loading all map to an Error holding an empty Hotword.
         */
        override fun apply(items: Resource<List<Hotword>>?): Resource<Hotword> {
            if (null == items) {
                return Resource.Error("", Hotword())
            }
            if (items.isSuccess() && !items.data().isNullOrEmpty()) {
                return Resource.Success(items.data()!!.first())
            }
            if (items.isLoading()) {
                return Resource.Loading(Hotword())
            }
            return Resource.Error("", Hotword())
        }
    }
}
