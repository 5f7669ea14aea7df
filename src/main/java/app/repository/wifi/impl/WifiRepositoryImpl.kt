package app.repository.wifi.impl

import app.network.NetworkHelper
import app.network.WifiHelper
import app.network.data.ConnectInfo
import app.network.data.WifiInfo2
import app.repository.wifi.WifiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the system's Wi-Fi service off the main thread. */
class WifiRepositoryImpl : WifiRepository {
    override suspend fun getWifiInfoList(): List<WifiInfo2>? = withContext(Dispatchers.IO) {
        // BSSID of the current connection, or null when not connected; it marks the matching scan
        // result.
        val connected = WifiHelper.getWifiInfo()?.bssid
        WifiHelper.getScanResults2()?.map {
            // A null BSSID never counts as connected, even when connected is null too and the two
            // would otherwise compare equal.
            WifiInfo2(WifiHelper.stripSsidQuotes(it.SSID ?: ""), it.BSSID ?: "",
                WifiHelper.getSignalLevel(it.level), it.BSSID != null && it.BSSID == connected)
        }
    }

    override suspend fun getConnectInfo(): ConnectInfo = withContext(Dispatchers.IO) {
        val wifi = NetworkHelper.isWifiConnected()
        val info = if (wifi) WifiHelper.getWifiInfo() else null
        ConnectInfo(WifiHelper.stripSsidQuotes(info?.ssid ?: ""),
            NetworkHelper.formatIpAddress(info?.ipAddress ?: 0), wifi)
    }
}
