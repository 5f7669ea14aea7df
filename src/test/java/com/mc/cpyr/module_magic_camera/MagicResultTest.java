/*
 * Runs a photo through CameraFaceDispatch against a local HTTP server that answers the face
 * endpoints, then opens the result screen through ARouter and checks what it shows. setUp encodes
 * a 4x3 PNG as Base64 and returns it as the data field of every reply under /face/. It records
 * each request's path and body, points app.cloud.baseUrl at the server and clears CloudApi's
 * cached client. The test waits for a new Success on the dispatch's result LiveData, then follows
 * the route and builds the result activity from the recorded intent.
 */
package com.mc.cpyr.module_magic_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$magic;
import com.qq.camera.result.MagicResultMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.base.lib.core.common.data.Resource;
import app.camera.dispatch.CameraFaceDispatch;
import app.camera.dispatch.MagicType;
import app.cloud.api.CloudApi;

@RunWith(RobolectricTestRunner.class)
public class MagicResultTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HttpServer server;
    /**
     * Written from the server's handler and read by the test, hence a thread-safe copy-on-write
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        Bitmap effect = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        effect.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 on one line with no newlines, so it sits inside the JSON string
        // as is.
        String data = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/face/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Stored as path, "?" and body in one string, so a single startsWith check covers both
            // the endpoint and the form parameters.
            requests.add(exchange.getRequestURI().getPath() + "?" + body);
            byte[] reply = ("{\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("app.cloud.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The client is made once a JVM: an earlier test's one points at its own server.
        java.lang.reflect.Field api = CloudApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(CloudApi.getInstance(), null);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("app.cloud.baseUrl");
        // The dispatch singleton is reset so the AGE_CHANGE type does not leak into other tests.
        CameraFaceDispatch.INSTANCE.setCurrentType(MagicType.BACK_CHILDHOOD);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after about five seconds.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void thePreparedPhotoGetsItsEffectOnTheResultScreen() throws Exception {
        File photo = dir.newFile("face.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraFaceDispatch dispatch = CameraFaceDispatch.INSTANCE;
        // The previous result is kept because the dispatch is shared: a Success left by an earlier
        // test must not satisfy the wait.
        Object before = dispatch.getResultLiveData().getValue();
        dispatch.setCurrentType(MagicType.AGE_CHANGE);
        dispatch.dispatchImage(RuntimeEnvironment.getApplication(), photo.getPath());
        await(() -> dispatch.getResultLiveData().getValue() instanceof Resource.Success
                && dispatch.getResultLiveData().getValue() != before);

        // ARouter is aimed at this test's Application so that the launch shows up in its shadow's
        // started activities.
        MagicCameraFragmentTest.pointRouterAtThisApplication();
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$magic());
        ARouter.getInstance().build("/magic/camera/result/main").navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MagicResultMainActivity.class.getName(), started.getComponent().getClassName());

        // The recorded intent is passed in, so the activity starts with the same extras the route
        // gave it.
        MagicResultMainActivity activity = Robolectric.buildActivity(MagicResultMainActivity.class, started).setup().get();
        TextView state = activity.findViewById(R.id.magic_result_state);
        // Polls until the state label shows the age-change text, which appears only after the
        // screen has its result.
        await(() -> "变老".equals(state.getText().toString()));

        // The age effect calls the age endpoint with age=70 ahead of the image; the recorded
        // request is the failure message.
        assertTrue(requests.get(0), requests.get(0).startsWith("/face/age?age=70&image="));
        ImageView image = activity.findViewById(R.id.magic_result_photo);
        // A width of 4 shows that the view holds the bitmap decoded from the server's 4x3 reply,
        // not the 64x48 input photo.
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
