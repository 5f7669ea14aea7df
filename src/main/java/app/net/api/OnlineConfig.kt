/*
 * Keeps the app's remote key-value config in process-wide LiveData, fetching it through a
 * Retrofit/RxJava API, saving each response in KvLite under "app:ol:param" and reloading that
 * saved copy on demand. refreshOnlineConfig decides whether a fetch is needed. fetchOnlineConfig
 * builds a signed query in a coroutine and then calls requestOnlineConfig on the main thread. The
 * olRequest disposable marks a request in flight and is cleared when that request ends.
 * setCachedData writes the config and its timestamp together, synchronized with the readers.
 */
package app.net.api

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.json.JsonHelper
import app.core.kv.KvLite
import app.core.util.http.HttpClientFactory
import app.core.util.log.VLog
import app.config.model.JsonKeyFieldNamingStrategy
import app.net.api.AppConfig
import app.sdk.api.AppSdk
import app.runtime.EventAgentHub
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object OnlineConfig {

    /**
     * A JVM system property can override this, but it must be set before api is first read,
     * because the lazy Retrofit instance captures the URL once.
     */
    internal var baseUrl = System.getProperty("app.config.baseUrl", "https://config.example/")
    /**
     * Non-null and not disposed means a request is in flight; doFinally resets it to null.
     */
    private var olRequest: Disposable? = null

    private val emptyOlData = AppConfig()

    /**
     * Chosen once, from AppSdk.debug at first read, and compared against a millisecond age in
     * refreshOnlineConfig.
     */
    val cacheTimeout: Long by lazy {
        if (AppSdk.debug)
            AppSdk.RefreshInterval.debugOlCacheTimeout
        else
            AppSdk.RefreshInterval.olCacheTimeout
    }

    val api: ConfigApi by lazy {
        val httpClient = HttpClientFactory.createHttpClient(true, true)
        olLogger.onEvent("ol config from: $baseUrl ")
        val gson = Gson().newBuilder()
                .setFieldNamingStrategy(JsonKeyFieldNamingStrategy()).create()
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl) // 设置远程地址
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
        retrofit.create(ConfigApi::class.java)
    }

    private val cachedData: MutableLiveData<AppConfig> = MutableLiveData(emptyOlData)
    /**
     * Has no initial value, so observers receive nothing until the first setCachedData.
     */
    private val cacheTime: MutableLiveData<Long> = MutableLiveData()

    val olLogger: VLog.AppLogger
        get() = VLog.scoped("appSdk:ol")

    /**
     * Returns an empty string when there is no params map or the key is absent.
     */
    fun getParam(key: String) = cachedMap?.get(key) ?: ""

    /**
     * MutableLiveData.setValue must run on the main thread; the callers here reach it after
     * observeOn(mainThread) or inside a launch(Dispatchers.Main).
     */
    @SuppressLint("NullSafeMutableLiveData")
    @Synchronized
    fun setCachedData(data: AppConfig) {
        cachedData.value = data
        cacheTime.value = System.currentTimeMillis()
    }

    @Synchronized
    fun getCachedDataOrEmpty() = cachedData.value ?: emptyOlData

    val cachedMap: Map<String, String>?
        @Synchronized get() = cachedData.value?.params

    /**
     * Without force, an in-flight request makes this return early. With force, the current request
     * is disposed and a fetch always starts. Otherwise the stored entry is read: if it is missing
     * or unreadable, a fetch starts; if it exists, a fetch starts only when it is older than
     * cacheTimeout. For example, with a one-hour timeout, an entry saved two hours ago triggers a
     * fetch.
     */
    fun refreshOnlineConfig(force: Boolean) {
        val olRequest = OnlineConfig.olRequest
        if (olRequest != null && !olRequest.isDisposed) {
            olLogger.onEvent("ol updating")
            if (!force) return
        }
        if (force) {
            this.olRequest?.dispose()
            this.olRequest = null
        }
        if (force) {
            fetchOnlineConfig()
        } else {
            KvLite.async.getKvRaw("app:ol:param")
                    .onErrorComplete()
                    .subscribeBy(
                            onError = { fetchOnlineConfig() },
                            onComplete = { fetchOnlineConfig() },
                            onSuccess = { raw ->
                                // cached params are refreshed once they are older than the timeout
                                if (System.currentTimeMillis() - raw.updateTime > cacheTimeout) {
                                    fetchOnlineConfig()
                                }
                            })
        }
    }

    fun fetchOnlineConfig() {
        // GlobalScope is used, so the launched work is not cancelled with any screen.
        getOlScope().launch {
            reportBuyAction()
        }
    }

    /**
     * A null response data becomes emptyOlData. The mapped value is kept in received and applied
     * on the main thread. Persisting runs in doOnSuccess before observeOn, so it happens on the io
     * scheduler.
     */
    fun requestOnlineConfig(query: String) {
        var received: AppConfig? = null
        val request = api.fetchConfig(query)
                .doOnSubscribe { EventAgentHub.instance.onEvent("ol_req") }
                .map { response -> (response.data ?: emptyOlData).also { received = it } }
                .doOnSuccess { p ->
                    if (AppSdk.debug) {
                        olLogger.debug(p.params.toString())
                    }
                    KvLite.async.putKv("app:ol:param", p)
                            .subscribeBy(onSuccess = { olLogger.onEvent("ol param cached.") })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Clearing the field lets the next refreshOnlineConfig start a new request,
                    // including after a dispose.
                    olRequest = null
                }
        olRequest = request.subscribeBy(
                onError = { throwable: Throwable ->
                    EventAgentHub.instance.onEventData("ol_err", ErrorMapper.toErrorMap(throwable))
                    olLogger.error(throwable, "req ol error")
                },
                onSuccess = { setCachedData(received ?: it) })
    }

    fun getOlScope(): CoroutineScope = GlobalScope

    /**
     * Adds the buy_id and buy_act pairs to the signer's base parameters and signs them. It then
     * switches to Main, so requestOnlineConfig writes olRequest from the main thread.
     */
    suspend fun reportBuyAction() {
        val params = RequestSigner.INSTANCE.buildParams()
        val buyInfo = AppConfig.getPrefs()
        params.add(Pair("buy_id", buyInfo.id()))
        params.add(Pair("buy_act", buyInfo.action()))
        val query = RequestSigner.INSTANCE.sign(params)
        withContext(Dispatchers.Main) {
            requestOnlineConfig(query)
        }
    }

    /**
     * Applies the stored JSON only when the in-memory config has nothing yet. The loaded config is
     * marked fromCache and installed on the main thread.
     */
    fun applyCachedOnlyAsync() {
        olLogger.onEvent("will apply cached!")
        KvLite.async.getKvRaw("app:ol:param")
                .onErrorComplete()
                .subscribeBy(
                        onError = { throwable: Throwable -> olLogger.error(throwable, "load cached error") },
                        onComplete = { olLogger.warn("no cached") },
                        onSuccess = { raw ->
                            if (!hasValidCache) {
                                val data = JsonHelper.fromJson(raw.value, AppConfig::class.java)
                                if (data != null && data.hasAny()) {
                                    data.fromCache = true
                                    getOlScope().launch(Dispatchers.Main) {
                                        setCachedData(data)
                                    }
                                    olLogger.onEvent("use cached!")
                                    // Returning here skips the "invalid cached" warning below.
                                    return@subscribeBy
                                }
                                olLogger.warn("invalid cached")
                            } else {
                                olLogger.warn("cache loaded, but olData not null")
                            }
                        })
    }

    fun getCacheTimeLiveData(): LiveData<Long> = cacheTime

    fun getCachedDataLiveData(): LiveData<AppConfig> = cachedData

    /**
     * True when the current in-memory config hasAny(); the age of the config is not checked.
     */
    val hasValidCache: Boolean
        get() {
            val cachedData = getCachedDataOrEmpty()
            return cachedData.hasAny()
        }
}
