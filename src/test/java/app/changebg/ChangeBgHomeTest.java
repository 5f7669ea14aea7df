package app.changebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.kit.core.page.store.ParamStore;
import com.google.android.material.tabs.TabLayout;
import com.app.lib.changebg.model.GalleryImage;
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment;
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment;
import com.qq.kcd.ads.ChangeBgEditActivity;
import com.qq.model.main.ChangeModelMainActivity;
import com.qq.uf.u.FragmentContainerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.changebg.databinding.ChangeBgActivityMainBinding;
import app.sdk.core.event.EventAgent;
import app.runtime.EventAgentHub;

/** The change-background home loads the catalogue from the image server and shows a tab per image id. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBgHomeTest {
    /**
     * Id "b" appears twice and the entries are out of sort order, so the code must group by id and
     * order by numeric sort. The editor test uses it too.
     */
    static final String CATALOGUE = "{\"data\":{\"imageArr\":["
            + "{\"id\":\"b\",\"sort\":\"2\",\"title\":\"Sea\",\"imageUrl\":\"http://127.0.0.1:9/sea.png\"},"
            + "{\"id\":\"a\",\"sort\":\"1\",\"title\":\"Park\",\"imageUrl\":\"http://127.0.0.1:9/park.png\"},"
            + "{\"id\":\"b\",\"sort\":\"3\",\"title\":\"Lake\",\"imageUrl\":\"http://127.0.0.1:9/lake.png\"}]}}";
    private HttpServer server;
    /**
     * Counted on the server's thread, hence atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private final List<String> tabEvents = new CopyOnWriteArrayList<>();
    private final EventAgent agent = new EventAgent() {
        public void onEvent(String event) {
        }

        // Stores the event name followed by the map's toString, e.g.
        // "Z_backgroud_flow_tab_click{from=b}".
        public void onEventData(String event, Map<String, String> data) {
            tabEvents.add(event + data);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image/v1", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = CATALOGUE.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Added for each test and removed in tearDown, so events from other tests are not
        // collected.
        EventAgentHub.agents.add(agent);
        System.setProperty("app.image.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        EventAgentHub.agents.remove(agent);
        System.clearProperty("app.image.baseUrl");
        // Replaces the stored fragment so it is not left behind for the next test.
        ParamStore.Companion.getInstance().put("Contain:Fragment", "none");
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper each round; the
     * editor test uses it too.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeRouteShowsATabPerImageIdInSortOrder() throws Exception {
        BgMainFragment home = (BgMainFragment) ARouter.getInstance().build("/change/background/bg").navigation();
        // The fragment is placed in ParamStore before the container activity is built.
        ParamStore.Companion.getInstance().put("Contain:Fragment", home);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        ChangeBgActivityMainBinding binding = home.getBinding();
        TabLayout tabs = binding.tabLayout;

        await(() -> tabs.getTabCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // "a" comes first because its lowest sort, 1, is below any of "b"'s.
        assertEquals("a", tabs.getTabAt(0).getText().toString());
        assertEquals("b", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, binding.llContainer.getVisibility());

        binding.includeToolbar.btnRefreshNetwork.performClick();
        // The refresh brings the total to three catalogue requests.
        await(() -> requests.get() == 3);
        // Gives late replies time to arrive, so the check below sees whether a refresh added
        // duplicate pages.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.getFragmentList().size());

        tabs.getTabAt(1).select();
        // Exactly one event: selecting tab 1 logs it, and the first tab shown logs nothing.
        assertEquals("[Z_backgroud_flow_tab_click{from=b}]", tabEvents.toString());
        await(() -> home.getFragmentList().get(1).getView() != null);
        RecyclerView list = home.getFragmentList().get(1).getView().findViewById(R.id.recycle_view);
        // Page "b" holds Sea and Lake; waiting for child views too means the rows are laid out
        // before clicking.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("一键换背景", activity.getTitle().toString());

        // Child 1 is "Lake", because its sort of 3 follows Sea's 2.
        list.getChildAt(1).performClick();
        Intent editor = pickFace(home.getFragmentList().get(1));
        assertEquals(ChangeBgEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Lake", editor.getStringExtra("current_image_name"));
    }

    /** The album offered for the chosen background: the face picked opens the editor on both. */
    static Intent pickFace(Fragment page) {
        // Runs the pending commit that shows the gallery dialog.
        shadowOf(Looper.getMainLooper()).idle();
        GalleryDialogFragment gallery = (GalleryDialogFragment) page.getChildFragmentManager().findFragmentByTag("GalleryDialogFragment");
        gallery.pick(new GalleryImage("content://media/external/images/media/7", "face.png"));
        Intent editor = shadowOf(page.requireActivity()).getNextStartedActivity();
        // The picked URI reaches the editor unchanged.
        assertEquals("content://media/external/images/media/7", editor.getStringExtra("select_face_image"));
        return editor;
    }

    @Test
    public void previewPagesThroughTheBackgroundsAndUsesTheOneShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/change/background/model/main").navigation(app);
        ChangeModelMainActivity preview = Robolectric.buildActivity(ChangeModelMainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = preview.findViewById(R.id.title);
        // The preview opens on "Park", the lowest sort across all ids; one step right gives "Sea".
        await(() -> "Park".equals(title.getText().toString()));
        preview.findViewById(R.id.btn_arr_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sea", title.getText().toString());
        preview.findViewById(R.id.btn_now_use).performClick();
        assertEquals("http://127.0.0.1:9/sea.png", pickFace(preview.getSupportFragmentManager().getFragments().get(0)).getStringExtra("current_image_url"));

        Fragment strip = (Fragment) ARouter.getInstance().build("/change/background/thumbnail").navigation();
        ParamStore.Companion.getInstance().put("Contain:Fragment", strip);
        Robolectric.buildActivity(FragmentContainerActivity.class).setup();
        TextView count = strip.requireView().findViewById(R.id.tv_test);
        // The strip shows the catalogue count: three entries.
        await(() -> "3".equals(count.getText().toString()));
    }
}
