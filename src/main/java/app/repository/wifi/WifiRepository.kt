package app.repository.wifi

import app.network.data.ConnectInfo
import app.network.data.WifiInfo2

/** Reads the Wi-Fi networks and the current connection. */
interface WifiRepository {
    /** Null when the scan results can't be read. */
    suspend fun getWifiInfoList(): List<WifiInfo2>?

    suspend fun getConnectInfo(): ConnectInfo
}
