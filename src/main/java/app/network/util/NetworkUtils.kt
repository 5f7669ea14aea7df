/*
 * Answers connectivity questions for Android callers: whether the active network uses Wi-Fi,
 * whether any usable network is active, and the name of the current Wi-Fi network. The first two
 * checks branch on SDK level, reading NetworkCapabilities of the active network on Android 10 and
 * later and the deprecated NetworkInfo below that. getWifiSsid calls isWifiConnected first and
 * returns an empty string when it is false. No state is kept between calls.
 */
package app.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.getSystemService

object NetworkUtils {
    fun isWifiConnected(context: Context): Boolean {
        // Any exception from the service lookup or queries is printed and falls through to the
        // final return false.
        try {
            val connMgr = getConnectivityManager(context)
            // Prefer Network APIs (Android 10+). Fallback to legacy APIs if needed.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = connMgr.activeNetwork
                val capabilities = connMgr.getNetworkCapabilities(activeNetwork)
                // A null active network gives null capabilities, so the safe call with == true
                // yields false.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connMgr.activeNetworkInfo
                // Below Q both conditions must hold, so a connected cellular network returns
                // false.
                networkInfo?.isConnected == true && networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connMgr = getConnectivityManager(context)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = connMgr.activeNetwork
                val capabilities = connMgr.getNetworkCapabilities(activeNetwork)
                // Only these three transports count; an active network with none of them returns
                // false.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connMgr.activeNetworkInfo
                networkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        // Unlike the two methods above, this has no SDK branch and no catch; a missing service
        // simply gives false.
        val mConnectivityManager = context.getSystemService<ConnectivityManager>()
        if (mConnectivityManager != null) {
            @Suppress("DEPRECATION")
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected
            }
        }
        return false
    }

    fun getConnectivityManager(context: Context): ConnectivityManager {
        // The cast throws if the service lookup returns null, which the catch blocks in
        // isWifiConnected and isNetworkAvailable turn into false.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /** Best-effort SSID of the connected Wi-Fi network without quotes, or an empty string. */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) return ""
        val appCtx = context.applicationContext
        val wifiManager = appCtx.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return ""
        // Any Throwable thrown while reading the connection or saved networks yields an empty
        // string, as does finding no matching entry.
        return try {
            @Suppress("DEPRECATION")
            val currentWifiInfo = wifiManager.connectionInfo
            if (currentWifiInfo != null) {
                @Suppress("DEPRECATION", "MissingPermission")
                val cfgNetworks = wifiManager.configuredNetworks
                // Matches the current connection to a saved configuration by networkId; the first
                // match with a non-null SSID wins, so a stored "\"Home\"" is returned as Home.
                cfgNetworks?.forEach { item ->
                    if (item != null && item.networkId == currentWifiInfo.networkId) {
                        val ssid = item.SSID
                        if (ssid != null) {
                            return ssid.replace("\"", "")
                        }
                    }
                }
            }
            ""
        } catch (t: Throwable) {
            ""
        }
    }
}
