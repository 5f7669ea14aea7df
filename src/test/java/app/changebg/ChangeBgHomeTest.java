package app.changebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.kit.core.page.store.ParamStore;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment;
import com.qq.uf.u.FragmentContainerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.changebg.databinding.ChangeBgActivityMainBinding;

/** The change-background home loads the catalogue from the image server and shows a tab per image id. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBgHomeTest {
    static final String CATALOGUE = "{\"data\":{\"imageArr\":["
            + "{\"id\":\"b\",\"sort\":\"2\",\"title\":\"Sea\",\"imageUrl\":\"http://127.0.0.1:9/sea.png\"},"
            + "{\"id\":\"a\",\"sort\":\"1\",\"title\":\"Park\",\"imageUrl\":\"http://127.0.0.1:9/park.png\"},"
            + "{\"id\":\"b\",\"sort\":\"3\",\"title\":\"Lake\",\"imageUrl\":\"http://127.0.0.1:9/lake.png\"}]}}";
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image/v1", exchange -> {
            byte[] bytes = CATALOGUE.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("app.image.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("app.image.baseUrl");
        ParamStore.Companion.getInstance().put("Contain:Fragment", "none");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void homeShowsATabPerImageIdInSortOrder() throws Exception {
        BgMainFragment home = new BgMainFragment();
        ParamStore.Companion.getInstance().put("Contain:Fragment", home);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class).setup().get();
        ChangeBgActivityMainBinding binding = home.getBinding();
        TabLayout tabs = binding.tabLayout;

        await(() -> tabs.getTabCount() == 2);
        assertEquals("a", tabs.getTabAt(0).getText().toString());
        assertEquals("b", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, binding.llContainer.getVisibility());

        tabs.getTabAt(1).select();
        await(() -> home.getFragmentList().get(1).getView() != null);
        RecyclerView list = home.getFragmentList().get(1).getView().findViewById(R.id.recycle_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("一键换背景", activity.getTitle().toString());
    }
}
