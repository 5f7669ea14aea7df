/*
 * Checks net code that runs without an Android host. It covers the codes ErrorMapper gives each
 * failure, how ErrorCodeChecker groups ResultStatus ordinals, how FlagMapBuilder sets its flags,
 * and how Gson reads the config models through JsonKeyFieldNamingStrategy. It also checks the
 * progress reported by an ApiFactory Retrofit service while it reads a body from a local
 * HttpServer.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.model.AdConfig;
import app.config.model.FlagMapBuilder;
import app.config.model.ItemsResponse;
import app.config.model.JsonKeyFieldNamingStrategy;
import app.config.model.TabConfigs;
import app.net.api.ApiException;
import app.net.api.ErrorMapper;
import app.net.progress.ApiFactory;
import app.net.progress.ProgressListener;
import app.sdk.bridge.ResultStatus;
import platform.adapter.ErrorCodeChecker;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** net jobs that need no Android host: the error map, the config models, the progress Retrofit. */
public class NetApiTest {

    /**
     * The URL is given with each call, so the service can be pointed at the local server's
     * randomly chosen port.
     */
    interface Download {
        @GET
        Call<ResponseBody> get(@Url String url);
    }

    @Test
    public void errorMapGivesEachFailureItsCode() {
        // A 404 response with an empty body; its errCode is the status as text.
        HttpException http = new HttpException(Response.error(404,
                ResponseBody.create("", null)));
        assertEquals("404", ErrorMapper.toErrorMap(http).get("errCode"));
        assertEquals("30002", ErrorMapper.toErrorMap(new JsonParseException("x")).get("errCode"));
        assertEquals("20002", ErrorMapper.toErrorMap(new ConnectException()).get("errCode"));
        // An ApiException gives its numeric code with an "mc_" prefix: code 5 becomes "mc_5".
        assertEquals("mc_5", ErrorMapper.toErrorMap(new ApiException("m", 5, "r")).get("errCode"));
        // Any failure without a mapping of its own falls back to "-100".
        assertEquals("-100", ErrorMapper.toErrorMap(new RuntimeException()).get("errCode"));
        assertEquals("7", ErrorMapper.ofCode("7").get("errCode"));
    }

    @Test
    public void flagCheckerReadsTheCoresResultCodes() {
        ErrorCodeChecker flags = new ErrorCodeChecker();
        // The checks take ordinals, so the order of the ResultStatus constants decides what is
        // passed here.
        assertTrue(flags.isFlagTwoEnabled(ResultStatus.SUCCESS.ordinal()));
        assertTrue(flags.isFlagOneEnabled(ResultStatus.FAIL_EXPIRES.ordinal()));
        assertTrue(flags.isFlagThreeEnabled(ResultStatus.FAIL_NET.ordinal()));
        assertTrue(flags.isFlagThreeEnabled(ResultStatus.FAIL_ADFLAG.ordinal()));
        // FAIL_DEBUG falls outside the third group, while FAIL_NET and FAIL_ADFLAG are in it.
        assertFalse(flags.isFlagThreeEnabled(ResultStatus.FAIL_DEBUG.ordinal()));
        assertTrue(flags.isFlagFourEnabled(ResultStatus.FAIL_TASKING.ordinal()));
        assertFalse(flags.isFlagFourEnabled(ResultStatus.SUCCESS.ordinal()));
    }

    @Test
    public void flagMapTurnsOffOnlyTheDisabledKeys() {
        FlagMapBuilder flags = new FlagMapBuilder() {
            public List<String> getKeys() { return Arrays.asList("a", "b", "c"); }
            public List<String> getDisabledKeys() { return Arrays.asList("b"); }
        };
        // "a" is preset to "0" to show that buildFlags overwrites an enabled key's existing value
        // with "1".
        flags.getFlags().put("a", "0");
        flags.buildFlags();
        assertEquals("1", flags.getFlags().get("a"));
        assertEquals("0", flags.getFlags().get("b"));
        assertEquals("1", flags.getFlags().get("c"));
    }

    @Test
    public void configModelsReadShortAndNamedKeys() {
        // The naming strategy lets fields be read from short keys such as n1 and o1.
        Gson gson = new GsonBuilder().setFieldNamingStrategy(new JsonKeyFieldNamingStrategy()).create();
        AdConfig ad = gson.fromJson("{\"n1\":\"w\",\"o1\":\"a\",\"tool\":\"t\",\"ggl\":\"1\",\"r_enable2\":\"0\",\"yx\":\"\"}",
                AdConfig.class);
        assertEquals("w", ad.getWpFlag());
        assertEquals("t", ad.getTool());
        assertEquals("a", ad.getAsChannel());
        assertTrue(ad.isGglEnabled());
        // r_enable2 is "0" and reads as disabled, while ggl is "1" and reads as enabled.
        assertFalse(ad.isREnabled());
        assertTrue(ad.isYxEnabled());
        // The JSON key "promoteld", spelled as it stands, is what getPromoteId returns.
        TabConfigs tabs = gson.fromJson("{\"tab2\":{\"type\":\"4\",\"promoteld\":\"p\"}}", TabConfigs.class);
        assertEquals("4", tabs.getTabTwo().getType());
        assertEquals("p", tabs.getTabTwo().getPromoteId());
        ItemsResponse items = gson.fromJson("{\"q1\":[{\"url\":\"u\"}],\"r1\":\"l\"}", ItemsResponse.class);
        assertTrue(items.hasItems());
        assertEquals("u", items.getItems().get(0).getUrl());
        // model is absent from the JSON, and the getter gives "0".
        assertEquals("0", items.getItems().get(0).getModel());
    }

    @Test
    public void serviceReportsBytesAsTheBodyIsRead() throws Exception {
        // 20000 bytes, enough that the read produces more than one progress update (asserted
        // below).
        byte[] body = new byte[20000];
        // Port 0 lets the system pick a free port, bound to loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", ex -> {
            // The declared length gives the client a known total of 20000 to report against.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        });
        server.start();
        try {
            List<long[]> updates = new ArrayList<>();
            Download api = ApiFactory.INSTANCE.createService(Download.class, new ProgressListener() {
                public void update(long progress, long current, long total) {
                    updates.add(new long[]{progress, current, total});
                }
                public void onComplete(boolean ok) {}
                public void onError(Throwable t) {}
            });
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
            assertEquals(20000, api.get(url).execute().body().bytes().length);
            // The last update must show the whole body read: current and total both 20000.
            long[] last = updates.get(updates.size() - 1);
            assertEquals(20000, last[1]);
            assertEquals(20000, last[2]);
            assertTrue(updates.size() > 1);
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
