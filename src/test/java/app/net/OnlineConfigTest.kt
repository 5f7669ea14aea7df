package app.net

import android.os.Bundle
import android.provider.Settings
import app.core.kv.KvLite
import app.net.api.OnlineConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The online config fetched from a local server that answers from the signed request. */
@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {
    /**
     * Shared with ConfigServer, whose handler thread fills it.
     */
    private val queries = ConfigServer.queries

    @Before
    fun startServer() {
        // Clears the queries and sets the base URL before OnlineConfig first reads it.
        ConfigServer.start()
        // The app's identity comes from the manifest's meta-data, set here as a build would.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
                Bundle().apply { putString("CHANNEL", "ch"); putString("SDK_VERSION", "3") }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
    }

    /**
     * Polls for up to 10 s, idling the main looper so posted callbacks run; it returns without
     * failing and leaves that to the asserts.
     */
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
        // Waits for both the request and the parsed answer to be in place.
        waitFor { queries.isNotEmpty() && OnlineConfig.getParam("cha") == "ch" }
        assertEquals("true", OnlineConfig.getParam("signed"))
        assertEquals("ch", OnlineConfig.getParam("cha"))
        assertEquals("1", OnlineConfig.getCachedDataOrEmpty().settings.tool)
        assertTrue(OnlineConfig.hasValidCache)
        val q = queries.single()
        // Apart from sign, the keys arrive in sorted order.
        assertEquals(q.keys.sorted().filter { it != "sign" }, q.keys.filter { it != "sign" })
        assertEquals("0", q["isDebug"])
        // the cached copy was written to KvLite and is read back by a non-forced refresh
        waitFor { KvLite.async.getKvRaw("app:ol:param").blockingGet() != null }
        OnlineConfig.refreshOnlineConfig(false)
        // Leaves time for any extra request; one query in all means the cache answered.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(1, queries.size)
    }
}
