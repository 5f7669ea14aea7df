package app.changebg;

import static app.changebg.ChangeBgHomeTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.mc.cpyr.molule_change_background.sticker.StickerView;
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment;
import com.qq.kcd.ads.ChangeBgEditActivity;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.changebg.viewmodel.ShareViewModel;

/** The editor: cuts the face out through the cutout server, places it over the chosen background, saves after the ad. */
@RunWith(RobolectricTestRunner.class)
public class ChangeBgEditorTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HttpServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Encodes a blank ARGB_8888 bitmap of the given size as PNG; its pixels are all transparent.
     */
    private static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Every hit records its path, so the order of calls can be asserted; the reply body never
     * changes.
     */
    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            calls.add(path);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/image/v1", ChangeBgHomeTest.CATALOGUE);
        serve("/upload", "{\"data\":{\"url\":\"http://127.0.0.1:9/face.jpg\"}}");
        // The cutout reply carries a 20×30 PNG, Base64 inside data.content.
        serve("/cutout", "{\"data\":{\"content\":\"" + Base64.getEncoder().encodeToString(png(20, 30)) + "\"}}");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The catalogue and the cutout service share this one server.
        System.setProperty("app.image.baseUrl", base);
        System.setProperty("app.cutout.baseUrl", base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("app.image.baseUrl");
        System.clearProperty("app.cutout.baseUrl");
    }

    /**
     * Robolectric records the started Intent instead of launching it, so the activity is built
     * from that Intent to receive the three extras.
     */
    private ChangeBgEditActivity open(String face) {
        ARouter.getInstance().build("/change/background/edit")
                .withString("current_image_url", "http://127.0.0.1:9/park.png")
                .withString("current_image_name", "Park")
                .withString("select_face_image", face)
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ChangeBgEditActivity.class, started).setup().get();
    }

    private File photo() throws Exception {
        File face = dir.newFile("face.png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            out.write(png(40, 40));
        }
        return face;
    }

    @Test
    public void facePhotoIsCutOutOverTheBackgroundAndSavedAfterTheAd() throws Exception {
        ChangeBgEditActivity editor = open(photo().getPath());
        StickerView stickers = editor.findViewById(R.id.image_sticker);
        TabLayout tabs = editor.findViewById(R.id.tab_layout);
        RecyclerView strip = editor.findViewById(R.id.thumbnail_recycle_view);
        TextView title = editor.findViewById(R.id.title);

        await(() -> stickers.getStickers().size() == 1);
        // Only the last two calls are checked: the upload must come before the cutout, whatever
        // catalogue requests came earlier.
        assertEquals(Arrays.asList("/upload", "/cutout"), calls.subList(calls.size() - 2, calls.size()));
        // Two tabs, one for each distinct id in the catalogue: "a" and "b".
        await(() -> tabs.getTabCount() == 2);
        assertEquals("a", tabs.getTabAt(0).getText().toString());
        assertEquals("Park", title.getText().toString());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) strip.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Position 2 is "Lake" in both catalogue order and sort order.
        adapter.getOnItemClickListener().onItemClick(adapter, strip, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lake", title.getText().toString());

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ChangeBg");
        editor.findViewById(R.id.btn_save_picture).performClick();
        // Moves the main looper clock 4 s ahead so delayed posts before the save can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> album.list() != null && album.list().length == 1);
        await(() -> editor.findViewById(R.id.btn_share_picture).isShown());
        // After saving, the share button takes the save button's place.
        assertFalse(editor.findViewById(R.id.btn_save_picture).isShown());
        assertNotNull(ShareViewModel.resultBitmap.getValue());
    }

    @Test
    public void unreadablePhotoOffersTheAlbumAndBackAsksBeforeLeaving() throws Exception {
        // One album row gives the gallery a single image to offer once the photo fails.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "face.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

        // "missing.png" is never created, so reading the face fails and the error dialog opens.
        ChangeBgEditActivity editor = open(new File(dir.getRoot(), "missing.png").getPath());
        Uri photo = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The shadow resolver returns no data for the inserted row unless a stream is registered.
        shadowOf(editor.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png(40, 40)));
        await(() -> editor.getSupportFragmentManager().findFragmentByTag("ImageErrorDialog") != null);
        DialogFragment error = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ImageErrorDialog");
        // Confirming the error dialog opens the gallery dialog.
        error.requireView().findViewById(R.id.change_bg_tips_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GalleryDialogFragment gallery = (GalleryDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("GalleryDialogFragment");
        await(() -> gallery.getImages().getValue() != null && gallery.getImages().getValue().size() == 1);
        gallery.pick(gallery.getImages().getValue().get(0));
        StickerView stickers = editor.findViewById(R.id.image_sticker);
        await(() -> stickers.getStickers().size() == 1);

        // With a sticker placed, back asks first through "TipsDialog2"; confirming it finishes the
        // editor.
        editor.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tips = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("TipsDialog2");
        tips.requireView().findViewById(R.id.change_bg_tips_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }
}
