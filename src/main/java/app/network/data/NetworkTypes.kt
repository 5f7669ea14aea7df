package app.network.data

/** The current connection: its Wi-Fi name (empty when none) and IP address. */
data class ConnectInfo(val ssid: String, val ipAddress: String, val wifiConnected: Boolean)

/** A Wi-Fi network seen by the last scan. */
data class WifiInfo2(val ssid: String, val bssid: String, val level: Int, private val connected: Boolean) {
    /**
     * The field is private and read through isConnected(). Data class equality and copy still
     * include it.
     */
    fun isConnected() = connected
}

enum class WifiState { ENABLED, DISABLED }

enum class NetworkState { CONNECTED, DISCONNECTED }

/** A connection change, with the error the attempt ended in. */
data class NetworkEvent(val state: NetworkState, val success: Boolean, val errorCode: Int, val errorMsg: String)
