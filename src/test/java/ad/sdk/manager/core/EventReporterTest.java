/*
 * Checks that EventReporter posts an event as JSON to the URL held in the ad.report.url system
 * property. A local HttpServer receives the post, and its handler passes each request body to the
 * test thread through a blocking queue. The test then reads the payload's fields.
 */
package ad.sdk.manager.core;

import static org.junit.Assert.assertEquals;

import com.brilavan.core.kinetic.common.param.Utils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Test
    public void splashEventsArePostedToTheReportServer() throws Exception {
        Utils.setContext(RuntimeEnvironment.getApplication());
        LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, read back through getAddress() to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v4/pushads", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Each request gets a 200 with a small JSON body whose length is fixed up front
            // through sendResponseHeaders.
            byte[] reply = "{\"errCode\":\"200\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("ad.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v4/pushads");
        try {
            new EventReporter().reportEvent("sid7", "dnwx_load_ad");
            // poll waits up to 10 seconds; on a timeout it returns null and parsing fails the
            // test.
            JSONObject payload = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
            assertEquals("all", payload.getString("userLable"));
            JSONArray events = payload.getJSONArray("events");
            assertEquals(1, events.length());
            assertEquals("sid7", events.getJSONObject(0).getString("ad_sid"));
            assertEquals("dnwx_load_ad", events.getJSONObject(0).getString("event_name"));
            // ad_pos comes back as "splash" although reportEvent is given only the sid and the
            // event name.
            assertEquals("splash", events.getJSONObject(0).getString("ad_pos"));
        } finally {
            // Cleared and stopped in finally so later tests see no leftover URL or open port.
            System.clearProperty("ad.report.url");
            server.stop(0);
        }
    }
}
