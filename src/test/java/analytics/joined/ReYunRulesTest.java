package analytics.joined;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.track.TrackManager;
import com.brilavan.track.reyun.ReYunAgent;
import com.reyun.tracking.sdk.Tracking;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.utils.MmkvStore;

/** ReYun's event rules: where they and the buy channel come from, what is counted, when a rule reports, and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class ReYunRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ReYunAgent agent;

    @Before
    public void setUp() {
        // The store has to be ready before the launch date is written.
        MmkvStore.initStore(context);
        // The Tracking recorders are static, so they are emptied before each test.
        Tracking.events.clear();
        Tracking.payments.clear();
        Tracking.registeredAccounts.clear();
        agent = new ReYunAgent();
        // As after init: the SDK is started and today is the launch day.
        agent.sdkInitialized = true;
        MmkvStore.putString("launch_date", agent.todayDate());
    }

    private static List<String> reported() {
        // Names of the reported events, in order.
        return Tracking.events.stream().map(e -> e.getKey()).collect(Collectors.toList());
    }

    /**
     * Builds the extras of an ad event; ecpm is left out when null.
     */
    private static HashMap<String, String> ad(String type, String ecpm) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("ad_type", type);
        if (ecpm != null) {
            extras.put("ecpm", ecpm);
        }
        return extras;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Polls every 20 ms for up to 150 tries, about 3 seconds, then asserts once more.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void buyChannelLookupAndConfigRequestReachTheirServersAndTheAnswersAreUsed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The channel answer nests its fields as a JSON string inside "msg".
        server.createContext("/query/channel/v1", exchange -> answer(exchange,
                "{\"msg\":\"{\\\"channel\\\":\\\"toutiao\\\",\\\"campaginId\\\":\\\"c9\\\"}\"}"));
        // One custom-event rule that reports on the first "invite".
        server.createContext("/v2/reyunCfg", exchange -> answer(exchange,
                "{\"data\":[{\"name\":\"invite1\",\"type\":4,\"customEvent\":\"invite\",\"times\":1,\"mode\":4}]}"));
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both hosts point at the local server; the properties are cleared afterwards.
        System.setProperty("host.track.tracker.example", base);
        System.setProperty("host.cfg.vendor.example", base);
        try {
            agent.fetchBuyChannel();
            await(() -> "toutiao".equals(Utils.getBuyChannel()));
            agent.requestConfig("");
            await(() -> !agent.customerEvents.isEmpty());
            // The fetched config is kept in the store under reyun_dn_cfg.
            assertTrue(MmkvStore.getString("reyun_dn_cfg", "").contains("invite1"));
            agent.trackEvent(context, "invite", new HashMap<>());
            assertEquals(List.of("invite1"), reported());
        } finally {
            server.stop(0);
            System.clearProperty("host.track.tracker.example");
            System.clearProperty("host.cfg.vendor.example");
        }
    }

    @Test
    public void customEventRuleReportsFromTheNthEvent() {
        // With times 3 and mode 4 the rule reports on the third event and again on the fourth.
        agent.parseEvents("[{\"name\":\"share3\",\"type\":4,\"customEvent\":\"share\",\"times\":3,\"mode\":4}]");
        for (int i = 0; i < 4; i++) {
            agent.trackEvent(context, "share", new HashMap<>());
        }
        assertEquals(List.of("share3", "share3"), reported());
    }

    @Test
    public void theStartHandsTheTrackingModuleItsReYunChannelAndAdEventsReachIt() {
        // The app's start has already given the tracking module an initialized ReYun agent as its
        // first channel.
        ReYunAgent started = (ReYunAgent) TrackManager.getInstance().channels.get(0);
        assertTrue(started.sdkInitialized);
        // Rules name ad types by number; 2 matches plaque ads here.
        started.parseEvents("[{\"name\":\"plaque1\",\"type\":3,\"adType\":2,\"times\":1,\"mode\":4}]");
        TrackManager.getInstance().event("dnwx_ad", ad("plaque", null));
        assertTrue(reported().contains("plaque1"));
    }

    @Test
    public void adCountRuleInModeTwoReportsOnce() {
        // With times 2 and mode 2, these three events give a single report, none after the first.
        agent.parseEvents("[{\"name\":\"video2\",\"type\":3,\"adType\":1,\"times\":2,\"mode\":2}]");
        agent.event(context, "dnwx_ad", ad("Video", null));
        assertTrue(reported().isEmpty());
        agent.event(context, "dnwx_ad", ad("video", null));
        agent.event(context, "dnwx_ad", ad("video", null));
        assertEquals(List.of("video2"), reported());
        // A mini video is an icon-type ad, not a video.
        agent.parseEvents("[{\"name\":\"icon1\",\"type\":3,\"adType\":6,\"times\":1,\"mode\":4}]");
        // A mini video counts for type 6 rather than as a video.
        agent.event(context, "dnwx_ad", ad("minivideo", null));
        assertEquals(List.of("video2", "icon1"), reported());
    }

    @Test
    public void ecpmRuleReportsWhenTheAverageOverTimesReachesTheThreshold() {
        // The average ecpm over times events is compared with the threshold: (150 + 60) / 2 = 105,
        // which reaches 100 on the second event.
        agent.parseEvents("[{\"name\":\"rich\",\"type\":2,\"adType\":2,\"times\":2,\"ecpmThreshold\":100,"
                + "\"mode\":4,\"countMode\":1}]");
        agent.event(context, "dnwx_ad", ad("plaque", "150"));
        assertTrue(reported().isEmpty());
        agent.event(context, "dnwx_ad", ad("plaque", "60"));
        assertEquals(List.of("rich"), reported());
        // The report carries the ad's type.
        assertEquals("plaque", Tracking.events.get(0).getValue().get("ad_type"));
    }

    @Test
    public void registerGoesOutAsAnAccountAndLaunchIsNeverSent() {
        // Register is sent as an account registration, and launch is not sent at all.
        agent.report("register", null);
        agent.report("launch", null);
        assertEquals(1, Tracking.registeredAccounts.size());
        assertTrue(reported().isEmpty());
    }

    @Test
    public void oneShotRulesAreDroppedAfterTheLaunchDay() {
        // A launch date long past means today is not the launch day, so the mode 1 rule is dropped
        // while mode 4 stays.
        MmkvStore.putString("launch_date", "20000101");
        agent.parseEvents("[{\"name\":\"day1\",\"type\":4,\"customEvent\":\"open\",\"times\":1,\"mode\":1},"
                + "{\"name\":\"always\",\"type\":4,\"customEvent\":\"open\",\"times\":1,\"mode\":4}]");
        agent.trackEvent(context, "open", new HashMap<>());
        assertEquals(List.of("always"), reported());
    }

    @Test
    public void onlineTimeRuleReportsOnceTheProcessHasBeenOnlineLongEnough() {
        agent.parseEvents("[{\"name\":\"online10\",\"type\":1,\"timeType\":3,\"times\":10,\"mode\":4}]");
        // The session began 12.7 s ago; online time counts whole seconds, so 12, past the rule's
        // 10.
        agent.running = false;
        agent.sessionStartTime = System.currentTimeMillis() - 12_700;
        agent.updateOnlineTime();
        assertEquals(12, agent.onlineTime);
        agent.checkOnlineTimeEvents();
        assertEquals(List.of("online10"), reported());
    }

    @Test
    public void paymentIsSentInYuan() {
        // The amount goes out in CNY as given.
        agent.pay(9.9, 9.9, 1);
        assertTrue(Tracking.payments.get(0).endsWith(" CNY 9.9"));
    }
}
