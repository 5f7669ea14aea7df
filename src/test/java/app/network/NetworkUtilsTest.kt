package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import androidx.lifecycle.ViewModel
import org.robolectric.RuntimeEnvironment
import app.network.util.NetworkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Replaces the active network's capabilities with just this one transport.
     */
    private fun transport(type: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(type)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun wifiTransportGivesWifiAndTheSavedSsid() {
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        val wifi = ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Saved SSIDs carry quotes; the info only holds the network id, so the SSID has to come
        // from this saved entry, unquoted.
        val id = wifi.addNetwork(WifiConfiguration().apply { SSID = "\"Home\"" })
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setNetworkId(id)
        shadowOf(wifi).setConnectionInfo(info)
        assertTrue(NetworkUtils.isWifiConnected(ctx))
        assertTrue(NetworkUtils.isNetworkAvailable(ctx))
        assertEquals("Home", NetworkUtils.getWifiSsid(ctx))
    }

    @Test
    fun otherTransportsAndNoNetwork() {
        // A Bluetooth link counts as connected but not as available, and has no SSID, so the SSID
        // is an empty string.
        transport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertFalse(NetworkUtils.isWifiConnected(ctx))
        assertFalse(NetworkUtils.isNetworkAvailable(ctx))
        assertEquals("", NetworkUtils.getWifiSsid(ctx))
        assertTrue(NetworkUtils.isNetworkConnected(ctx))
        // Without active network info, the network is not connected.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(NetworkUtils.isNetworkConnected(ctx))
    }

    @Test
    fun launchScopedSwallowsTheBlocksError() {
        val vm = object : ViewModel() {}
        var ran = false
        // The block throws after it runs; launchScoped must swallow the error so the job completes
        // normally instead of being cancelled.
        val job = vm.launchScoped { ran = true; throw IllegalStateException("boom") }
        // Lets the block run on the main looper before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
        assertTrue(job.isCompleted)
        assertFalse(job.isCancelled)
    }
}
