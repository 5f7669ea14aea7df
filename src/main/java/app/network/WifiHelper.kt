/*
 * Wraps the system WifiManager, fetched from the application in ApplicationHolder on each call, to
 * read the current connection and scan results. Both queries return null when they throw. It also
 * adds helpers for SSID text and signal bars.
 */
package app.network

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.base.common.context.ApplicationHolder

object WifiHelper {

    fun getWifiInfo(): WifiInfo? {
        var wifiInfo: WifiInfo? = null
        try {
            wifiInfo = getWifiManager().connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return wifiInfo
    }

    fun getScanResults2(): MutableList<ScanResult>? {
        var scanResults: MutableList<ScanResult>? = null
        try {
            scanResults = getWifiManager().scanResults
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return scanResults
    }

    /**
     * Removes one pair of enclosing double quotes, so a quoted name such as "Office" becomes
     * Office; unquoted text is returned unchanged.
     */
    fun stripSsidQuotes(ssid: String): String {
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length - 1)
        }
        return ssid
    }

    fun getSignalLevel(rssi: Int): Int {
        // Buckets the RSSI into 5 levels, 0 to 4.
        return WifiManager.calculateSignalLevel(rssi, 5)
    }

    fun getWifiManager() = ApplicationHolder.application.getSystemService(
        Context.WIFI_SERVICE
    ) as WifiManager

}
