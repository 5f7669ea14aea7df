/*
 * Robolectric tests for the rules beneath the news feed. They check which category loader a feed
 * config selects, and how the category screen handles a local HTTP server's answer or its failure.
 * They also check how raw items are wrapped and their clicks routed, how the Baidu loader reports
 * an SDK error, how the key-value stores behave, which row adapter each item gets, and how ad rows
 * handle a missing picture. The remaining tests cover the events that category and tab-ad actions
 * report, and how the news guide overlays show and close. Asynchronous results are awaited with
 * idleUntil. Events are captured by one agent that is added once to the shared EventAgentHub.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jiwandroidpiz.chuctsalloy.vdg.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import android.view.ViewGroup;

import app.config.model.FeedConfig;
import app.news.category.tab.CateSortClickListener;
import app.news.category.tab.CateTabAdapter;
import app.news.category.tab.TabActionHandler;
import app.quavilor.ui.news.guide.NewsScaleViewModel;
import app.runtime.EventAgentHub;
import app.sdk.core.event.EventAgent;
import app.feed.adapter.FeedAdapterFactory;
import app.feed.adapter.GalleryFeedAdapter;
import app.feed.adapter.ImageFeedAdapter;
import app.feed.adapter.NewsFeedAdapter;
import app.news.category.tab.CateTabFragment;
import app.news.category.tab.CateTabSource;
import app.news.category.tab.CpuItem;
import app.news.category.tab.FeatureFlags;
import app.news.category.tab.FeedConverter;
import app.news.category.tab.FeedItemBase;
import app.news.category.tab.FileKvStore;
import app.news.category.tab.InjectTarget;
import app.news.category.tab.KvLiteStore;
import app.news.category.tab.KvStore;
import app.news.category.tab.QihuFeedItem;
import feed.baidu.CpuFeedException;
import feed.baidu.BaiduFeedLoader;
import feed.baidu.cpu.ui.BaiduFeedItem;
import feed.baidu.cpu.ui.BaiduFeedItemWrapper;
import feed.baidu.cpu.ui.CateTabsLoader;
import feed.baidu.cpu.ui.CategoryTabLoader;
import feed.baidu.cpu.ui.ClickRouter;

@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {
    /**
     * Feed config with sdkType "360" and the given category flag; all other fields stay unset.
     */
    static FeedConfig config(boolean category) {
        return new Gson().fromJson("{\"sdkType\":\"360\",\"category\":" + category + "}", FeedConfig.class);
    }

    /**
     * Polls up to 250 times, draining the main looper and then sleeping 20 ms, which is about 5
     * seconds of wall time, and fails if the condition is still false. The sleeps let work on
     * other threads, such as HTTP calls, post its results to the main looper.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** news-7/8: the loader follows the config; the content server's visible categories become tabs. */
    @Test
    public void categoryLoadersAndTheContentServer() throws Exception {
        // With categories on, the second argument chooses CateTabsLoader (true) or
        // CategoryTabLoader (false). With categories off the loader is CateTabSource even when
        // that argument is true.
        assertTrue(CateTabFragment.Companion.createLoader(config(true), true) instanceof CateTabsLoader);
        assertTrue(CateTabFragment.Companion.createLoader(config(true), false) instanceof CategoryTabLoader);
        assertTrue(CateTabFragment.Companion.createLoader(config(false), true) instanceof CateTabSource);

        // The server handler reads this status on every request, so the test can switch to 500
        // later without restarting the server.
        AtomicInteger status = new AtomicInteger(200);
        // Two categories, one with status "show" and one with "hide"; only the first is expected
        // to become a tab.
        byte[] categories = "{\"res\":[{\"name\":\"科技\",\"id\":\"7\",\"status\":\"show\"},{\"name\":\"旧\",\"id\":\"8\",\"status\":\"hide\"}],\"version\":\"1\"}"
                .getBytes(StandardCharsets.UTF_8);
        byte[] items = "{\"res\":[{\"title\":\"t1\",\"source\":\"s\",\"url\":\"https://n.example/1\",\"type\":\"news\"}]}".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below to build the base url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Paths ending in "categories" get the category list. A request whose query is exactly
            // "tab=tabOnly" gets the single item. Anything else gets an empty body.
            byte[] body = exchange.getRequestURI().getPath().endsWith("categories") ? categories
                    : "tab=tabOnly".equals(exchange.getRequestURI().getQuery()) ? items : new byte[0];
            // For a non-200 status the length -1 tells HttpServer there is no body, which is why
            // nothing is written in that case.
            exchange.sendResponseHeaders(status.get(), status.get() == 200 ? body.length : -1);
            if (status.get() == 200) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Points the feed's base url at the local server; the finally block clears the property so
        // later tests see no override.
        System.setProperty("app.feed.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            // Loads page 1, with one item, of the tabOnly category and blocks until the first
            // emission. The wrapped item must expose the served url.
            List<CpuItem> page = new CateTabSource("tabOnly").loadPage(1, 1).blockingFirst();
            assertEquals("https://n.example/1", new QihuFeedItem("qihu", page.get(0)).getUrl());

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // With categories off, this screen takes its categories from the server, so only the
            // shown category should become a tab.
            CateTabFragment shown = CateTabFragment.Companion.newInstance(config(false), true, false, true);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shown).commitNow();
            TabLayout tabs = shown.getView().findViewById(R.id.tabs);
            // Waits for the asynchronous category load before counting the tabs.
            idleUntil(() -> tabs.getTabCount() > 0);
            assertEquals(1, tabs.getTabCount());
            assertEquals("科技", String.valueOf(tabs.getTabAt(0).getText()));
            // Then waits until the first category's feed page exists and its adapter holds the
            // single served item.
            idleUntil(() -> {
                InjectTarget feed = NewsFeedTest.find(shown.getChildFragmentManager(), InjectTarget.class);
                return feed != null && feed.adapter.getItemCount() == 1;
            });

            // From here every request fails with 500, so a second screen must end its load with
            // the loading view hidden and no tabs.
            status.set(500);
            CateTabFragment failed = CateTabFragment.Companion.newInstance(config(false), true, false, true);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, failed).commitNow();
            View loading = failed.getView().findViewById(R.id.cate_loading);
            assertEquals(View.VISIBLE, loading.getVisibility());
            // The screen drops its disposable once the failed load ends, which marks when the
            // checks can run.
            idleUntil(() -> failed.disposable == null);
            assertEquals(View.GONE, loading.getVisibility());
            assertEquals(0, ((TabLayout) failed.getView().findViewById(R.id.tabs)).getTabCount());
        } finally {
            server.stop(0);
            System.clearProperty("app.feed.baseUrl");
        }
    }

    /** news-11/23: items are wrapped by source; a Baidu item's click goes to the SDK, others on. */
    @Test
    public void feedItemsWrapAndRouteClicks() {
        // The Baidu item's SDK data is a dynamic proxy: handleClick records the view it receives,
        // and every other method returns null.
        BaiduFeedItem baidu = new BaiduFeedItem();
        List<View> sdkClicks = new ArrayList<>();
        baidu.setBaiduCpu((IBasicCPUData) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> {
                    if (method.getName().equals("handleClick")) sdkClicks.add((View) args[0]);
                    return null;
                }));
        CpuItem other = new CpuItem();
        // Baidu items are wrapped in BaiduFeedItemWrapper and plain CpuItems in QihuFeedItem, in
        // input order. Unwrapping gives back the same instances.
        List<FeedItemBase> feed = FeedConverter.toFeedItems(Arrays.asList(baidu, other));
        assertTrue(feed.get(0) instanceof BaiduFeedItemWrapper);
        assertTrue(feed.get(1) instanceof QihuFeedItem);
        assertSame(baidu, FeedConverter.unwrap(feed.get(0)));
        assertSame(other, FeedConverter.unwrap(feed.get(1)));

        List<FeedItemBase> passedOn = new ArrayList<>();
        // The router sends a Baidu item's click to its SDK data's handleClick and passes any other
        // item to the listener, so each list ends up with exactly one entry.
        ClickRouter router = new ClickRouter((item, v) -> passedOn.add(item));
        View view = new View(RuntimeEnvironment.getApplication());
        router.dispatchClick(feed.get(0), view);
        router.dispatchClick(feed.get(1), view);
        assertEquals(Arrays.asList(view), sdkClicks);
        assertEquals(Arrays.asList(feed.get(1)), passedOn);

        // An item keeps the time its type gives: the ad label for an ad.
        IBasicCPUData ad = (IBasicCPUData) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IBasicCPUData.class}, (proxy, method, args) -> method.getName().equals("getType") ? "ad" : null);
        // The proxy answers "ad" to getType, and the factory then gives the item "广告" as its time
        // text.
        assertEquals("广告", new BaiduFeedItem.Factory().create(ad).getTime());
    }

    /** news-22: without an app id the SDK answers with an error, which the loader passes on. */
    @Test
    public void baiduLoaderPassesTheSdkErrorOn() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // An empty app id makes the SDK fail. The error must reach the subscriber's error callback
        // as a CpuFeedException whose message contains "1001".
        new BaiduFeedLoader(RuntimeEnvironment.getApplication(), "").loadAds(1022).subscribe(list -> { }, errors::add);
        idleUntil(() -> !errors.isEmpty());
        assertTrue(errors.get(0) instanceof CpuFeedException);
        assertTrue(errors.get(0).getMessage(), errors.get(0).getMessage().contains("1001"));
    }

    /** news-12: both stores keep values by key and report a missing key as NoSuchElementException. */
    @Test
    public void kvStoresKeepValuesByKey() {
        // The same checks run on both the file-backed store and KvLiteStore.
        for (KvStore store : new KvStore[]{new FileKvStore(RuntimeEnvironment.getApplication()), new KvLiteStore()}) {
            store.put("news:k", "v1");
            // A second put on the same key replaces the first value.
            store.put("news:k", "v2");
            assertEquals("v2", store.get("news:k"));
            try {
                // The nanoTime suffix gives a key that no earlier run could have stored, which
                // matters for a store that keeps its data in files.
                store.get("news:missing:" + System.nanoTime());
                fail(store + " has no such key");
            } catch (NoSuchElementException expected) {
            }
        }
    }

    /** news-2/13: many pictures make a gallery row; one picture a news row, or an image row in simple mode. */
    @Test
    public void rowTypeFollowsPicturesAndSimpleMode() {
        // One picture against three decides between a news row and a gallery row; simple mode
        // turns the one-picture item into an image row.
        CpuItem one = new CpuItem();
        one.setImageUrls(Arrays.asList("a"));
        CpuItem three = new CpuItem();
        three.setImageUrls(Arrays.asList("a", "b", "c"));
        FeedAdapterFactory factory = new FeedAdapterFactory();
        // FeatureFlags is a shared object, so the finally block resets simple mode to keep other
        // tests on the default.
        try {
            FeatureFlags.INSTANCE.setSimpleMode(false);
            // resolveHolderType returns a Kotlin class, which is converted to a Java class for the
            // comparison.
            assertEquals(NewsFeedAdapter.class, kotlin.jvm.JvmClassMappingKt.getJavaClass(factory.resolveHolderType(new QihuFeedItem("q", one))));
            assertEquals(GalleryFeedAdapter.class, kotlin.jvm.JvmClassMappingKt.getJavaClass(factory.resolveHolderType(new QihuFeedItem("q", three))));
            FeatureFlags.INSTANCE.setSimpleMode(true);
            assertTrue(FeatureFlags.INSTANCE.isSimpleMode());
            assertEquals(ImageFeedAdapter.class, kotlin.jvm.JvmClassMappingKt.getJavaClass(factory.resolveHolderType(new QihuFeedItem("q", one))));
        } finally {
            FeatureFlags.INSTANCE.setSimpleMode(false);
        }
    }

    /** An ad row without a picture hides its image view instead of keeping a recycled row's picture. */
    @Test
    public void adRowWithoutPictureHidesTheImage() {
        CpuItem pictured = new CpuItem();
        pictured.setType("ad");
        pictured.setImageUrls(Arrays.asList("a"));
        CpuItem bare = new CpuItem();
        bare.setType("ad");
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Registers the row types on the adapter with a click listener that does nothing.
        new FeedAdapterFactory().setupAdapter(adapter, (feed, view) -> { });
        adapter.setItems(Arrays.asList(new QihuFeedItem("p", pictured), new QihuFeedItem("b", bare)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // A measure spec of 0 means unspecified size. Laying out at 1000 by 2000 then binds both
        // rows as children 0 and 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.image1).getVisibility());
        // The ad row with no picture must hide its image view.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.image1).getVisibility());
    }

    /**
     * Collects every reported event. onEvent adds the bare name, and onEventData adds the name
     * followed by the map's text, such as "adShowEvent{ad=ad1}".
     */
    static final List<String> events = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * Static flag so the agent is added only once; a second agent would record every event twice.
     */
    static boolean recording;

    static void recordEvents() {
        if (recording) return;
        recording = true;
        EventAgentHub.instance.addAgent(new EventAgent() {
            @Override
            public void onEvent(String event) {
                events.add(event);
            }

            @Override
            public void onEventData(String event, java.util.Map<String, String> data) {
                events.add(event + data);
            }
        });
    }

    /** news-7/15: a category page's selection and the tab ad's click, show and close are reported. */
    @Test
    public void categoryAndTabAdEventsAreReported() {
        recordEvents();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CateTabAdapter adapter = new CateTabAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(),
                new CateTabsLoader().getCateTabs2(), null, config(true), false);
        // Selecting position 1 must report a sort click carrying the id and name of the category
        // at that position in getCateTabs2.
        new CateSortClickListener(adapter).accept(1);
        TabActionHandler handler = new TabActionHandler("news");
        // Clicks, shows, requests and closes the tab ad. Click and close are each expected twice,
        // once with from=home and once with no data.
        handler.onAdClicked();
        handler.onAdShown("ad1");
        handler.onAdRequested();
        handler.onAdClosed("1022");
        // containsAll ignores order and any events that other tests recorded earlier.
        assertTrue(events.toString(), events.containsAll(Arrays.asList("top_news_sort_click{cate_id=1081, cate_name=热讯}",
                "adClickEvent{from=home}", "adClickEvent", "adShowEvent{ad=ad1}", "adCloseEvent{from=home}", "adCloseEvent")));
    }

    /** news-19: the news guide shows over its target once the target is laid out. */
    @Test
    public void newsGuideShowsOverItsTarget() {
        recordEvents();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View target = new View(activity);
        activity.setContentView(target);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        // showGuide waits for the target to be laid out. One second of looper time lets it add its
        // overlay, which is one more decor child, and report news_guide_show.
        new NewsScaleViewModel().showGuide(activity, target);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(before + 1, decor.getChildCount());
        assertTrue(events.contains("news_guide_show"));
    }

    /** The second guide closes by itself five seconds after it shows. */
    @Test
    public void delayedGuideClosesAfterFiveSeconds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View target = new View(activity);
        activity.setContentView(target);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int before = decor.getChildCount();
        // The delayed guide appears within one second. After five more seconds of looper time it
        // removes itself, leaving the decor with its original child count.
        new NewsScaleViewModel().showGuideWithDelay(activity, target);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(before + 1, decor.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(before, decor.getChildCount());
    }
}
