package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.base.common.context.ApplicationHolder
import app.signature.SignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {
    @Test
    fun generationAndHelpers() {
        val cm = ApplicationHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // With only a Wi-Fi transport, the generation reads 6.
        assertEquals(6, NetworkHelper.getNetworkGeneration())
        // Lowest byte first: 0xC0=192, 0xA8=168, 0x01=1, 0x02=2.
        assertEquals("192.168.1.2", NetworkHelper.formatIpAddress(0x0201A8C0))
        assertEquals("Home", WifiHelper.stripSsidQuotes("\"Home\""))
        // A strong -40 dBm signal maps to level 4.
        assertEquals(4, WifiHelper.getSignalLevel(-40))
        WifiHelper.getWifiInfo()
        // Bytes 10 and -1 become upper-case two-digit hex joined by colons: 0A:FF.
        assertEquals("0A:FF", SignatureVerifier.toColonHex(byteArrayOf(10, -1)))
        assertFalse(SignatureVerifier.checkSha1())
    }
}
