package app.net

import com.sun.net.httpserver.HttpServer
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

/**
 * The local config server of the test JVM, answering from the signed request. OnlineConfig reads
 * its base URL once, on first use, so every test that fetches the config points it here first.
 */
object ConfigServer {
    /**
     * Synchronized, as the handler thread adds while the test thread reads.
     */
    @JvmField
    val queries: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())

    /**
     * Port 0 lets the system choose; the server starts once, when the object is first used.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/appCfg/v26") { ex ->
            val value = URLDecoder.decode(ex.requestURI.rawQuery.removePrefix("value="), "UTF-8")
            val text = value.decodeBase64()!!.utf8()
            val q = text.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            queries.add(q)
            // The sign covers the sorted pairs without empty values and isDebug, plus the key.
            val src = text.substringBefore("&sign=").split("&")
                    .filter { !it.endsWith("=") && !it.startsWith("isDebug=") }.joinToString("&")
            // MD5 hex of those pairs with &key= appended; the outcome goes back as "signed" so the
            // test sees it.
            val ok = q["sign"] == "$src&key=3".encodeUtf8().md5().hex()
            // cha is echoed so the test can see which channel was sent.
            val body = """{"data":{"params":{"signed":"$ok","cha":"${q["cha"]}"},"a":{"tool":"1"}}}"""
            // The length is in bytes, not characters.
            ex.sendResponseHeaders(200, body.toByteArray().size.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    @JvmStatic
    fun start() {
        // The server keeps running; start only clears the queries and points the base URL at it.
        queries.clear()
        System.setProperty("app.config.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }
}
