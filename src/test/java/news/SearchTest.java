/*
 * Drives the search page end to end. An ARouter path resolves to the activity, and its hot words
 * come from a local server that first fails, then succeeds, then is bypassed by the cache. status
 * sets the server's answer and hits counts requests, so each step can prove whether the network
 * was used. The base URL property is cleared in finally.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.quavilor.search.QuavilorSearchingActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.cache.kv.KvLiteDb;
import search.ui.Hotword;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Up to 250 rounds of draining the main looper with 20 ms sleeps, about 5 s in all.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void searchPageShowsHotWordsFromServerOrCacheOrBuiltInAndSearchesATappedWord() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        AtomicInteger status = new AtomicInteger(500);
        StringBuilder words = new StringBuilder();
        // Builds twelve words, w0 to w11, with a comma before every one but the first. This is
        // more than the page keeps, so the cap of ten shows in the sizes below.
        for (int i = 0; i < 12; i++) words.append(i == 0 ? "" : ",").append("{\"name\":\"w").append(i).append("\"}");
        byte[] body = ("{\"data\":{\"words\":[" + words + "]}}").getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hots", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends no body, which happens for every non-200 status.
            exchange.sendResponseHeaders(status.get(), status.get() == 200 ? body.length : -1);
            if (status.get() == 200) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("app.hotword.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // With an application context the navigation is only recorded by the shadow. The
            // recorded intent is then used to build the activity, so it receives the intent
            // ARouter produced.
            ARouter.getInstance().build("/quavilor/page/searching").navigation(app);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(QuavilorSearchingActivity.class.getName(), started.getComponent().getClassName());

            // The server fails and nothing is cached: the ten built-in words.
            QuavilorSearchingActivity page = Robolectric.buildActivity(QuavilorSearchingActivity.class, started).setup().get();
            await(() -> page.model.getKeys().getValue() != null);
            assertEquals(10, page.model.getKeys().getValue().data().size());
            // One request proves the failed fetch was tried once and not retried.
            assertEquals(1, hits.get());

            // The server answers: at most ten of its words, cached; the hint is the first word.
            status.set(200);
            page.model.refreshKeys();
            // Waits for both the server's words in the list and the cache entry.
            // onErrorReturnItem("") turns a missing key into an empty string, so the check just
            // stays false until the entry is written.
            await(() -> page.model.getKeys().getValue().data().get(0).getName().startsWith("w")
                    && !KvLiteDb.instance().getKv("dzb:search:hots").onErrorReturnItem("").blockingGet().isEmpty());
            List<Hotword> fetched = page.model.getKeys().getValue().data();
            assertEquals(10, fetched.size());
            assertEquals(fetched.get(0).getName(), String.valueOf(page.searchBox.getHint()));
            assertEquals(10, page.hotWords.getChildCount());

            // Within the hour the cached words serve the refresh.
            page.model.refreshKeys();
            // The refresh must publish a new list object (identity, not equality) while hits stays
            // at 2, showing the cache answered without a request.
            await(() -> page.model.getKeys().getValue().data() != fetched);
            assertEquals(2, hits.get());

            // Tapping the fourth word must set both the query key and the search box text to that
            // word.
            TextView word = (TextView) page.hotWords.getChildAt(3);
            word.performClick();
            assertEquals(word.getText().toString(), page.query.key);
            assertEquals(word.getText().toString(), String.valueOf(page.searchBox.getText()));
        } finally {
            server.stop(0);
            System.clearProperty("app.hotword.baseUrl");
        }
    }
}
