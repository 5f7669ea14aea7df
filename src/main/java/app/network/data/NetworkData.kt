/*
 * Keeps one shared store of Wi-Fi data that callers observe through four ObservableData fields.
 * Each load runs as a coroutine in a lazily made MainScope, asks the repository and posts the
 * result; construction starts both loads.
 */
package app.network.data

import app.livedata.ObservableData
import app.repository.wifi.WifiRepository
import app.repository.wifi.impl.WifiRepositoryImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NetworkData private constructor() {

    companion object {
        private val instanceHolder = lazy { NetworkData() }
        fun getInstance() = instanceHolder.value
        fun get() = getInstance()
    }

    // Scope in which all loading coroutines are launched
    private val wifiManagerHolder = lazy { MainScope() }
    fun getWifiManager() = wifiManagerHolder.value

    private val repositoryHolder: Lazy<WifiRepository> = lazy { WifiRepositoryImpl() }
    fun getRepository() = repositoryHolder.value

    val connectInfo = ObservableData<ConnectInfo>()
    val wifiState = ObservableData<WifiState>()
    val wifiInfoList = ObservableData<List<WifiInfo2>>()
    val networkState = ObservableData<NetworkEvent>()


    /**
     * init must stay below the holders and fields, since refresh uses them and Kotlin runs
     * initializers in declaration order.
     */
    init {
        refresh()
    }

    fun postWifiState(wifiState: WifiState) {
        this.wifiState.post(wifiState)
    }

    fun postNetworkState(networkState: NetworkState, success: Boolean, errorCode: Int = 0, errorMsg: String = "") {
        // Only these two states reload connection info; the event is posted without waiting for
        // that load.
        if (networkState == NetworkState.CONNECTED || networkState == NetworkState.DISCONNECTED) {
            loadConnectInfo()
        }
        this.networkState.post(NetworkEvent(networkState, success, errorCode, errorMsg))
    }

    fun loadWifiInfoList() {
        getWifiManager().launch {
            val list = getRepository().getWifiInfoList()
            // A null result keeps the previously posted list.
            if (list != null) {
                wifiInfoList.post(list)
            }
        }
    }

    fun findConnectedWifi() : WifiInfo2? {
       // Gives null until a list has been posted, or when no entry is connected.
       return wifiInfoList.get()?.firstOrNull {
           it.isConnected()
       }
    }

    fun loadConnectInfo() {
        getWifiManager().launch {
            val info = getRepository().getConnectInfo()
            connectInfo.post(info)
        }
    }

    fun refresh() {
        loadConnectInfo()
        loadWifiInfoList()
    }
}
