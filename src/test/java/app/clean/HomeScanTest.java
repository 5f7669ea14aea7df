package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clean.scan.manager.auto.AutoScanManager;
import app.clean.scan.model.ScanState;
import app.clean.ui.home.scan.HomeScanFragment;
import app.core.common.util.file.size.SizeFormatter;
import app.databinding.ContentBinding;

/** clean-3: the junk-scan header runs idle -> scanning -> result -> cleaned through its button. */
@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;
    private HomeScanFragment fragment;

    @Before
    public void showHeader() {
        // AutoScanManager is reached through getInstance(), so each test first stops any scan in
        // progress and starts from a stopped state.
        AutoScanManager.getInstance().stopScan();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new HomeScanFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling lets the fragment's observers deliver the initial state before the first asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File junk(File dir, String name, int bytes) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * Polls for at most 500 rounds of 10 ms, about 5 s. The main looper is idled each round
     * because the state arrives through LiveData, which may still be null at first.
     */
    private void waitFor(int state) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ScanState now = AutoScanManager.getInstance().getStateLiveData().getValue();
            if (now != null && now.getState() == state) return;
            Thread.sleep(10);
        }
        // The error names the awaited state, so a stuck scan fails here rather than at a later
        // assert.
        throw new AssertionError("scan never reached state " + state);
    }

    @Test
    public void scanFindsJunkAndCleanDeletesIt() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // A .tmp file at the storage root and files under the cache dir count as junk. The .jpg is
        // expected to survive the clean.
        File tmp = junk(storage, "download.tmp", 1000);
        File cached = junk(new File(app.getCacheDir(), "images"), "a.png", 2000);
        File kept = junk(storage, "photo.jpg", 5000);
        // Permission is granted before the click. Without it the button requests the permission
        // and no scan starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentBinding binding = fragment.getBinding();
        assertEquals("垃圾清理", binding.contentSmartBtn.getText().toString());
        assertEquals(View.VISIBLE, binding.scanLayout.getVisibility());

        binding.contentSmartBtn.performClick();
        waitFor(ScanState.DONE);
        long size = AutoScanManager.getInstance().getStateLiveData().getValue().getSize();
        // The total is at least 1000 + 2000 = 3000. It uses >= because other junk on storage also
        // counts.
        assertTrue(size >= 3000);
        assertEquals("一键清理", binding.contentSmartBtn.getText().toString());
        assertEquals("查看垃圾详情 >", binding.scanningDescTv.getText().toString());
        assertEquals(SizeFormatter.INSTANCE.formatSize(size), binding.scanningSizeTv.getText().toString());
        assertEquals(View.VISIBLE, binding.scanningLayout.getVisibility());

        Thread.sleep(600); // the button drops taps within 500 ms of the last
        binding.contentSmartBtn.performClick();
        waitFor(ScanState.IDLE);
        // An extra idle so the button text is updated after the state returns to IDLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tmp.exists());
        assertFalse(cached.exists());
        assertTrue(kept.exists());
        assertEquals("垃圾清理", binding.contentSmartBtn.getText().toString());
    }

    @Test
    public void withoutStoragePermissionTheButtonAsksAndDoesNotScan() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        fragment.getBinding().contentSmartBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission the state stays IDLE, and the request is the only effect of the
        // click.
        assertEquals(ScanState.IDLE, AutoScanManager.getInstance().getStateLiveData().getValue().getState());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
