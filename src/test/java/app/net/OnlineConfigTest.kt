package app.net

import android.os.Bundle
import android.provider.Settings
import app.core.kv.KvLite
import app.net.api.OnlineConfig
import com.sun.net.httpserver.HttpServer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.net.URLDecoder

/** The online config fetched from a local server that answers from the signed request. */
@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {
    private lateinit var server: HttpServer
    private val queries = mutableListOf<Map<String, String>>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/appCfg/v26") { ex ->
            val value = URLDecoder.decode(ex.requestURI.rawQuery.removePrefix("value="), "UTF-8")
            val text = value.decodeBase64()!!.utf8()
            val q = text.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            queries.add(q)
            // The sign covers the sorted pairs without empty values and isDebug, plus the key.
            val src = text.substringBefore("&sign=").split("&")
                    .filter { !it.endsWith("=") && !it.startsWith("isDebug=") }.joinToString("&")
            val ok = q["sign"] == "$src&key=3".encodeUtf8().md5().hex()
            val body = """{"data":{"params":{"signed":"$ok","cha":"${q["cha"]}"},"a":{"tool":"1"}}}"""
            ex.sendResponseHeaders(200, body.toByteArray().size.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("app.config.baseUrl", "http://127.0.0.1:${server.address.port}/")
        // The app's identity comes from the manifest's meta-data, set here as a build would.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
                Bundle().apply { putString("CHANNEL", "ch"); putString("SDK_VERSION", "3") }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
    }

    @After
    fun stop() = server.stop(0)

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun refreshFetchesSignedConfigAndCachesIt() {
        OnlineConfig.refreshOnlineConfig(true)
        waitFor { OnlineConfig.getParam("signed").isNotEmpty() }
        assertEquals("true", OnlineConfig.getParam("signed"))
        assertEquals("ch", OnlineConfig.getParam("cha"))
        assertEquals("1", OnlineConfig.getCachedDataOrEmpty().settings.tool)
        assertTrue(OnlineConfig.hasValidCache)
        val q = queries.single()
        assertEquals(q.keys.sorted().filter { it != "sign" }, q.keys.filter { it != "sign" })
        assertEquals("0", q["isDebug"])
        // the cached copy was written to KvLite and is read back by a non-forced refresh
        waitFor { KvLite.async.getKvRaw("app:ol:param").blockingGet() != null }
        OnlineConfig.refreshOnlineConfig(false)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(1, queries.size)
    }
}
