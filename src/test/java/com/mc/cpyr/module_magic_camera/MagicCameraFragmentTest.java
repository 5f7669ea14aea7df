/*
 * Tests the magic camera home fragment against a local HTTP server that serves whatever JSON is in
 * the wallpapers field. setUp starts the server, points the app.image.baseUrl system property at
 * it, aims ARouter at this test's Application and adds the magic and photo route groups. open gets
 * the fragment from ARouter and commits it into a fresh AppCompatActivity. One test checks the
 * wallpaper tabs, the first tab's list, and that choosing an effect sets the dispatch type and
 * starts PhotoPreviewActivity. The other checks that an error reply leaves the loading tip up and
 * no tabs. tearDown resets the shared CameraFaceDispatch type.
 */
package com.mc.cpyr.module_magic_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$magic;
import com.alibaba.android.arouter.routes.ARouter$$Group$$photo;
import com.mc.cpyr.common.base.ErrorState;
import com.mc.cpyr.core.viewmodel.MagicCameraViewModel;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment;
import com.mc.cpyr.module_photo.PhotoPreviewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.camera.dispatch.CameraFaceDispatch;
import app.camera.dispatch.MagicType;

@RunWith(RobolectricTestRunner.class)
public class MagicCameraFragmentTest {
    private HttpServer server;
    private String wallpapers;
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/wallpaper/v1", exchange -> {
            // The body is read from the field on every request, so each test must set wallpapers
            // before it opens the fragment.
            byte[] reply = wallpapers.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Uses the port the server actually bound, since it was created on port 0.
        System.setProperty("app.image.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        pointRouterAtThisApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$magic());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$photo());
    }

    @After
    public void tearDown() {
        // Relies on open having set host; the activity is torn down before the server stops and
        // the property is cleared.
        host.pause().stop().destroy();
        server.stop(0);
        System.clearProperty("app.image.baseUrl");
        // CameraFaceDispatch is a singleton that outlives the test, so its type is put back to
        // BACK_CHILDHOOD for the tests that follow.
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.BACK_CHILDHOOD);
    }

    /** ARouter keeps the Application of its first init in this JVM; screens it starts are looked for on this test's. */
    public static void pointRouterAtThisApplication() throws Exception {
        // mContext is a private static field of _ARouter, so reflection is needed, and null is
        // passed as the target when it is set.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Up to 250 rounds of 20 ms (about five seconds). Unlike the other await helpers, this one
     * does not fail on timeout, so callers assert the state themselves afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MagicCameraFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // This route yields a fragment instance rather than starting an activity, so it is added
        // to the host by hand.
        MagicCameraFragment fragment = (MagicCameraFragment) ARouter.getInstance().build("/magic/camera/home").navigation();
        // commitNow attaches the fragment at once, so its binding exists when the looper is idled.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void homeShowsTheEffectsAndAWallpaperTabPerGroupAndAnEffectOpensTheCamera() throws Exception {
        // Grouping by key gives two tabs in first-seen order. The first group holds two items with
        // sort values 2 and 1.
        wallpapers = "{\"data\":{\"imageArr\":["
                + "{\"key\":\"风景\",\"id\":\"1\",\"sort\":\"2\",\"title\":\"山\",\"useCount\":3},"
                + "{\"key\":\"萌宠\",\"id\":\"2\",\"sort\":\"1\",\"title\":\"猫\",\"useCount\":5},"
                + "{\"key\":\"风景\",\"id\":\"3\",\"sort\":\"1\",\"title\":\"海\",\"useCount\":8}]}}";
        MagicCameraFragment fragment = open();
        com.mc.cpyr.module_magic_camera.databinding.MagicFragmentMainBinding binding = fragment.getBinding();
        // The tabs appear only after the HTTP reply comes back, hence the polling.
        await(() -> binding.magicCameraHomeTab.getTabCount() == 2);

        assertEquals("风景", binding.magicCameraHomeTab.getTabAt(0).getText().toString());
        assertEquals("萌宠", binding.magicCameraHomeTab.getTabAt(1).getText().toString());
        assertEquals(View.GONE, binding.magicCameraHomeLoading.getVisibility());
        // The first tab lists its group's wallpapers in their sort order.
        await(() -> fragment.getChildFragmentManager().getFragments().size() > 0);
        RecyclerView tabList = fragment.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.magic_tab_list);
        // Both wallpapers of the first group are listed in that tab.
        assertEquals(2, tabList.getAdapter().getItemCount());

        // The second effect (gender swap) is chosen and the camera opens for it.
        RecyclerView effects = binding.magicCameraInc.magicCameraList;
        assertEquals(2, effects.getAdapter().getItemCount());
        // The RecyclerView is measured and laid out by hand so that its view holders exist for
        // findViewHolderForAdapterPosition.
        effects.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        effects.layout(0, 0, 720, 800);
        effects.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MagicType.SWAP_GENDER, CameraFaceDispatch.INSTANCE.getCurrentType());
        // Robolectric records the started intent on the application's shadow instead of launching
        // the activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aFailedWallpaperLoadKeepsTheLoadingTipAndNoTabs() throws Exception {
        // A reply with only a code and no data must end the load in ErrorState.
        wallpapers = "{\"code\":1}";
        MagicCameraFragment fragment = open();
        // Read from the host activity's ViewModelStore; the checks rely on the fragment using this
        // same instance.
        MagicCameraViewModel viewModel = new ViewModelProvider(host.get(), new ViewModelProvider.NewInstanceFactory())
                .get(MagicCameraViewModel.class);
        await(() -> viewModel.getLoadState().getValue() instanceof ErrorState);

        assertTrue(viewModel.getLoadState().getValue() instanceof ErrorState);
        assertEquals(View.VISIBLE, fragment.getBinding().magicCameraHomeLoadTip.getVisibility());
        // No tabs are created when the load fails.
        assertEquals(0, fragment.getBinding().magicCameraHomeTab.getTabCount());
    }
}
