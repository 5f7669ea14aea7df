/*
 * Maps the device's current connection to one integer code and answers whether any network or
 * Wi-Fi is up, reading system services from the application in ApplicationHolder.
 * getNetworkGeneration runs isNetworkConnected, then isWifiConnected, and only then asks the
 * telephony service. Both checks switch on SDK level between capability queries and the older
 * network-info API. No state is kept, so each call fetches the services again.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import app.base.common.context.ApplicationHolder

object NetworkHelper {

    // 1 = no network, 2 = 2G, 3 = 3G, 4 = 4G, 5 = 5G, 6 = Wi-Fi, 7 = other
    fun getNetworkGeneration(): Int {
        if (!isNetworkConnected()) {
            return 1
        }
        // Wi-Fi is tested before the radio type, so a device on both Wi-Fi and cellular reports 6.
        if (isWifiConnected()) {
            return 6
        }
        val telephonyManager = ApplicationHolder.application.getSystemService(
            Context.TELEPHONY_SERVICE
        ) as TelephonyManager
        // Raw radio codes are bucketed here. The library constants returned for the first two
        // buckets equal 2 and 3, matching the scale above, and unlisted codes fall to 7.
        return when (telephonyManager.networkType) {
            1, 2, 4, 7, 11 -> TelephonyManager.NETWORK_TYPE_EDGE
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> TelephonyManager.NETWORK_TYPE_UMTS
            13 -> 4
            20 -> 5
            else -> 7
        }
    }

    fun isWifiConnected(): Boolean {
        var result = false
        try {
            val connectivityManager = getConnectivityManager()
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                networkCapabilities != null && networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isNetworkConnected(): Boolean {
        var result = false
        try {
            val connectivityManager = getConnectivityManager()
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                // Only cellular, Wi-Fi or Ethernet transports count here, whereas the older branch
                // accepts any connected active network.
                networkCapabilities != null && (networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Reads the lowest byte as the first octet, so 0x0101A8C0 yields 192.168.1.1. Masking each
     * shift with 0xff keeps negative inputs within 0 to 255.
     */
    fun formatIpAddress(ipAddress: Int): String {
        return ((ipAddress and 0xff).toString() + "." + (ipAddress shr 8 and 0xff) + "."
                + (ipAddress shr 16 and 0xff) + "." + (ipAddress shr 24 and 0xff))
    }


    fun getConnectivityManager() = ApplicationHolder.application.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

}
