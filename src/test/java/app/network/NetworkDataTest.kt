package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.base.common.context.ApplicationHolder
import app.net.api.PeriodicTask
import app.network.data.NetworkData
import app.network.data.NetworkState
import app.runtime.EventAgentHub
import app.sdk.core.event.EventAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkDataTest {
    /**
     * Polls for up to 5 seconds, idling the main looper between checks, and returns quietly on
     * timeout so the assertions after it report what is missing.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun scan(ssid: String, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid; BSSID = bssid; this.level = level
    }

    @Test
    fun storeLoadsScanAndConnectionAndPostsStateChanges() {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Two scans, so both the list size and the pick of the connected entry among them can be
        // checked.
        shadowOf(wifi).setScanResults(listOf(scan("Cafe", "aa:aa", -80), scan("Home", "bb:bb", -40)))
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setBSSID("bb:bb")
        shadowOf(info).setSSID("Home")
        shadowOf(wifi).setConnectionInfo(info)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val data = NetworkData.getInstance()
        // The store fills itself on first access, so wait until both the scan list and the
        // connection info have arrived.
        waitFor { data.findConnectedWifi() != null && data.connectInfo.get() != null }
        assertEquals("Home", data.findConnectedWifi()!!.ssid)
        assertEquals(2, data.wifiInfoList.get()!!.size)
        assertEquals("Home", data.connectInfo.get()!!.ssid)

        // The state, flag, error code and message are posted, so read them back only after the
        // looper has delivered them.
        data.postNetworkState(NetworkState.DISCONNECTED, false, 3, "lost")
        waitFor { data.networkState.get() != null }
        assertEquals(NetworkState.DISCONNECTED, data.networkState.get()!!.state)
        assertEquals(3, data.networkState.get()!!.errorCode)
    }

    @Test
    fun heartbeatTickReportsAtMostOncePerQuarterHour() {
        val seen = mutableListOf<String>()
        val agent = object : EventAgent {
            override fun onEvent(event: String) { seen.add(event) }
            override fun onEventData(event: String, data: Map<String, String>) { seen.add("$event$data") }
        }
        EventAgentHub.agents.add(agent)
        try {
            val task = PeriodicTask()
            // A second tick straight after the first must not report again.
            task.run()
            task.run()
            // The data map prints as "{count=1}" after the event name.
            assertEquals(listOf("heartbeat{count=1}"), seen)
            // Advances the main looper clock by the full 15 minutes, so the next tick is allowed
            // to report.
            ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.MINUTES)
            task.run()
            assertTrue(seen.size == 2)
        } finally {
            // The hub's agent list is shared, so remove this agent even when an assertion fails.
            EventAgentHub.agents.remove(agent)
        }
    }
}
