package com.mc.cpyr.module_wallpaper.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallpaper;
import com.app.core.utils.PathUtils;
import com.app.core.utils.model.WallpaperItem;
import com.app.core.wallpaper.R;
import com.app.core.wallpaper.dialog.WallpaperFlySetDialogFragment;
import com.qq.gt.kk.VideoWallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailFragmentTest {
    /** Every test's WallpaperManager (src/test/resources/robolectric.properties). */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Keyed by the `which` flag passed to setBitmap. Static, so it keeps entries across tests
         * until clearWallpaper() runs.
         */
        static final java.util.Map<Integer, Bitmap> set = new java.util.HashMap<>();

        @Implementation
        protected int setBitmap(Bitmap bitmap, android.graphics.Rect crop, boolean backup, int which) {
            set.put(which, bitmap);
            return 1;
        }

        @Implementation
        protected android.app.WallpaperInfo getWallpaperInfo() {
            // null tells callers that no live wallpaper is currently set.
            return null;
        }

        @Implementation
        protected void clearWallpaper() {
            set.clear();
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FragmentActivity activity;
    private View root;

    /**
     * The fragment comes from the "/wallpaper/detail" route, with the wallpaper route group
     * registered by hand. `index` is the page shown first.
     */
    private void open(int index, WallpaperItem... items) {
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$wallpaper());
        Bundle args = new Bundle();
        args.putInt("wp_image_index", index);
        ArrayList<WallpaperItem> list = new ArrayList<>();
        for (WallpaperItem item : items) {
            list.add(item);
        }
        args.putParcelableArrayList("wp_image_show_list", list);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/wallpaper/detail").with(args).navigation();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        // commitNow attaches the fragment synchronously, so requireView() works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(host.getId(), fragment).commitNow();
        root = fragment.requireView();
        // The host gives the root no real size, so layout() fixes it at 480 × 800.
        layout();
    }

    private void layout() {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return root.findViewById(id);
    }

    /**
     * At most 2000 rounds of 5 ms real sleep plus 10 ms of looper clock. The final assert checks
     * once more, so a timeout fails with the condition still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private String file(String name, byte[] data) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
        return Uri.fromFile(f).toString();
    }

    @Test
    public void pagesWithArrowsAndTapTogglesControls() {
        open(0, new WallpaperItem("one", "file:///a.png", "1"), new WallpaperItem("two", "file:///b.png", "1"));
        assertEquals("one", text(R.id.title).getText().toString());
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.image_recycle_view)).getAdapter().getItemCount());
        // Controls start hidden, so the left arrow is GONE until the first tap.
        assertEquals(View.GONE, root.findViewById(R.id.btn_arr_left).getVisibility());

        // A tap on the page shows the arrows and swaps the top bar for the unlock button each time.
        root.findViewById(R.id.rl_container).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_arr_left).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_ad_unlock).getVisibility());
        root.findViewById(R.id.rl_container).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_ad_unlock).getVisibility());

        // The arrows stop at the ends: left on the first page keeps "one", and a second right on
        // the last page keeps "two".
        root.findViewById(R.id.btn_arr_left).performClick();
        assertEquals("one", text(R.id.title).getText().toString());
        root.findViewById(R.id.btn_arr_right).performClick();
        assertEquals("two", text(R.id.title).getText().toString());
        root.findViewById(R.id.btn_arr_right).performClick();
        assertEquals("two", text(R.id.title).getText().toString());
    }

    @Test
    public void unlocksThenAppliesImage() throws Exception {
        // A 4 × 4 red PNG lets the applied bitmap be checked by the colour of one pixel.
        Bitmap png = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        png.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String url = file("a.png", bytes.toByteArray());
        open(0, new WallpaperItem("one", url, "1"));
        TextView unlock = text(R.id.btn_ad_unlock);
        assertEquals("解锁壁纸", unlock.getText().toString());

        unlock.performClick();
        // The reward ad shows, then closes: the item is unlocked and the button applies it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("解锁壁纸", unlock.getText().toString());
        // The unlock depends on the clock. Nothing changes after idle() alone, only after 4 s of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("应用", unlock.getText().toString());
        // Taken with the activity as owner, so it is the activity-scoped PlayerViewModel.
        com.app.core.wallpaper.viewmodel.PlayerViewModel vm = new androidx.lifecycle.ViewModelProvider(activity,
                new androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(com.app.core.wallpaper.viewmodel.PlayerViewModel.class);
        // Applying needs the decoded bitmap, so the test waits until it is loaded.
        await(() -> vm.getWallpaperBitmap().getValue() != null);

        Thread.sleep(600); // the button drops a second tap within 500 ms
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperFlySetDialogFragment dialog = (WallpaperFlySetDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("WallpaperFlySetDialogFragment");
        assertNotNull(dialog);
        LinearLayout options = (LinearLayout) dialog.requireView();
        ((Button) options.getChildAt(1)).performClick();
        Bitmap set = WallpaperShadow.set.get(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(Color.RED, set.getPixel(0, 0));
    }

    @Test
    public void playsVideoPageAndOffersItAsLiveWallpaper() throws Exception {
        // The second item carries "2" in its third field where the others carry "1", and it is the
        // page that gets a player.
        String video = file("v.wav", silentWav());
        open(0, new WallpaperItem("still", "file:///a.png", "1"), new WallpaperItem("clip", video, "2"));
        RecyclerView pager = root.findViewById(R.id.image_recycle_view);
        // One page width (480 px) moves to index 1. The pager reports the settled page only on the
        // IDLE scroll state, which is sent by hand after layout.
        pager.scrollBy(480, 0);
        layout();
        pager.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("clip", text(R.id.title).getText().toString());
        View page = pager.getLayoutManager().findViewByPosition(1);
        FrameLayout media = page.findViewById(R.id.wall_paper_item_mediaContainer);
        // Once the source is ready the player view is in the page and the cover is hidden.
        await(() -> media.getChildCount() == 1);
        assertEquals(View.GONE, page.findViewById(R.id.wallpaper_item_detail_img).getVisibility());

        TextView unlock = text(R.id.btn_ad_unlock);
        unlock.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Unlocking a video item copies the file to PathUtils.wallpaperPath(). It is complete once
        // the length equals the source's 8044 bytes.
        await(() -> new File(PathUtils.wallpaperPath()).length() == silentWav().length);
        // Waits past the 500 ms window in which a second tap is dropped.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        unlock.performClick();
        // A video item is applied by starting the system live-wallpaper chooser with
        // VideoWallpaperService preselected, not through setBitmap.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    private static byte[] silentWav() {
        int samples = 4000;
        // Same layout as a 0.5 s, 8 kHz, 16-bit mono silent WAV: a 44-byte header plus 8000 zero
        // data bytes.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        return b.array();
    }
}
