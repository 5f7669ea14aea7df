package com.dn.vi.app.base.image;

import static app.image.ImageLoaderProviderTest.awaitDrawable;
import static app.image.ImageLoaderProviderTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.common.lib.app.base.image.loader.ImageModel;
import com.common.lib.app.base.image.loader.UrlModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.imaging.request.ImageRequestBuilder;
import app.imaging.request.ImageRequests;
import app.imaging.request.Images;

/** The app's Glide module as Glide starts it, through the typed request API (Images). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderGlideModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // extraModule is static and Glide is a process-wide singleton. Both are reset so the next
        // test builds Glide afresh with no leftover module.
        ImageLoaderGlideModule.extraModule = null;
        Glide.tearDown();
    }

    @Test
    public void urlModelLoadsFromLocalServerThroughTypedRequests() throws Exception {
        byte[] body = png(Color.GREEN);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/g.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            ImageView view = new ImageView(app);
            ImageRequests requests = Images.forContext(app);
            UrlModel model = new UrlModel("http://127.0.0.1:" + server.getAddress().getPort() + "/g.png");
            // override fixes the decoded size at 16 by 8, so the shown bitmap is 16 wide and (8,
            // 4) lies inside it.
            ImageRequestBuilder<Drawable> request = requests.load(model).override(16, 8);
            request.into(view);
            Bitmap shown = ((BitmapDrawable) awaitDrawable(view, null)).getBitmap();
            assertEquals(16, shown.getWidth());
            assertEquals(Color.GREEN, shown.getPixel(8, 4));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void imageModelShowsAppIconOrError() throws Exception {
        ColorDrawable appIcon = new ColorDrawable(Color.MAGENTA);
        // ImageModel loads an installed app's icon by package name. The shadow gives "some.app" a
        // plain colour icon.
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon("some.app", appIcon);
        ImageView icon = new ImageView(app);
        Images.forView(icon).load(new ImageModel("some.app")).override(24, 24).into(icon);
        // The icon arrives as the same colour drawable.
        assertEquals(Color.MAGENTA, ((ColorDrawable) awaitDrawable(icon, null)).getColor());

        ImageView missing = new ImageView(app);
        Images.forContext(app).load(new ImageModel("no.such.app")).override(24, 24)
                .error(android.R.drawable.ic_delete).into(missing);
        Drawable shown = awaitDrawable(missing, null);
        // The error drawable is a new instance, so it is matched by intrinsic width rather than
        // identity.
        assertEquals(app.getDrawable(android.R.drawable.ic_delete).getIntrinsicWidth(), shown.getIntrinsicWidth());
    }

    @Test
    public void extraModuleGetsOptionsAndComponents() {
        List<String> calls = new ArrayList<>();
        // Set before Glide is first built, since Glide reads its modules only while starting up.
        ImageLoaderGlideModule.extraModule = new AppGlideModule() {
            @Override
            public void applyOptions(Context context, GlideBuilder builder) {
                calls.add("options");
            }

            @Override
            public void registerComponents(Context context, Glide glide, Registry registry) {
                calls.add("components");
                // runs after the module's own loaders are in
                assertTrue(!registry.getModelLoaders(new UrlModel("x")).isEmpty());
            }
        };
        // The first Glide.get builds Glide. That calls applyOptions, then registerComponents, in
        // that order.
        Glide.get(app).getRegistry();
        assertEquals(List.of("options", "components"), calls);
    }
}
