/*
 * Tests the cleanup route group. Fragments are either built by path through ARouter and added to a
 * bare FragmentActivity, or opened through FragmentRouter, whose started Intent is replayed into a
 * TitleContainerActivity. setUp gives the package a version name before ARouter.init and registers
 * the cleanup and web-dialog route groups. tearDown destroys ARouter so each test starts with a
 * fresh router. Lists are measured and laid out at 1000 × 2000 by hand so their rows can be read.
 */
package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$cleanup;
import com.tz.gg.pipe.web.WebDialogRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.clean.scan.manager.auto.AutoScanManager;
import app.clean.scan.model.ScanState;
import app.core.common.util.file.size.SizeFormatter;
import app.ui.base.container.TitleContainerActivity;
import app.ui.base.util.FragmentRouter;
import app.core.cleanup.module.R;

/** Route group cleanup: the junk details of the last scan and the reminders page. */
@RunWith(RobolectricTestRunner.class)
public class CleanRoutesTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a version name into the shadow package info before ARouter.init runs.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$cleanup());
        ARouter.getInstance().addRouteGroup(new WebDialogRoutes.Open());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /**
     * Builds the fragment at path and commits it synchronously so its view exists, then lays out
     * the list with listId so its visible rows are bound.
     */
    private RecyclerView open(String path, int listId) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void junkDetailGroupsTheScannedJunkByFolder() throws Exception {
        // Two 1024-byte files under app/cache on external storage give the scan junk to find. The
        // assertions are built from whatever the scan reports, so other junk it finds does not
        // break them.
        File logs = new File(Environment.getExternalStorageDirectory(), "app/cache");
        logs.mkdirs();
        for (String name : new String[]{"a.dat", "b.dat"}) {
            try (FileOutputStream out = new FileOutputStream(new File(logs, name))) {
                out.write(new byte[1024]);
            }
        }
        AutoScanManager.getInstance().startScan();
        // Polls up to 500 times, draining the looper and then sleeping 10 ms each round, until the
        // scan's state is DONE.
        for (int i = 0; i < 500 && AutoScanManager.getInstance().getStateLiveData().getValue().getState() != ScanState.DONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        java.util.List<File> found = AutoScanManager.getInstance().getJunkFiles();
        // Counts distinct parent-folder names, so the two files in app/cache make one folder. If
        // they are the only junk found, the adapter needs 2 + 1 = 3 rows.
        long folders = found.stream().map(f -> f.getParentFile().getName()).distinct().count();
        // The scan's details open as a titled page (FragmentRouter's container route).
        FragmentRouter.startTitleFragment(activity, "/cleanup/fragment/junk_detail");
        Intent next = shadowOf(activity).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(TitleContainerActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.junk_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // one row for each folder, then one for each of its files
        assertEquals(found.size() + folders, list.getAdapter().getItemCount());
        long bytes = found.stream().mapToLong(File::length).sum();
        TextView total = page.findViewById(R.id.junk_total_tv);
        // The total reads as the formatted size followed by its unit for the summed byte count,
        // which is 2048 for the two files alone.
        assertEquals(SizeFormatter.INSTANCE.formatSize(bytes) + SizeFormatter.INSTANCE.formatUnit(bytes), total.getText().toString());
    }

    @Test
    public void titledPageKeepsItsFragmentWhenRecreated() {
        FragmentRouter.startTitleFragment(activity, "/cleanup/fragment/point");
        FragmentActivity page = Robolectric.buildActivity(TitleContainerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().recreate().get();
        assertNotNull(page.findViewById(R.id.point_recycler));
    }

    @Test
    public void pointListsTheCleanupScenes() {
        RecyclerView list = open("/cleanup/fragment/point", R.id.point_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.point_title_tv);
        assertEquals("卡慢优化 · 提升手机性能", first.getText().toString());
    }
}
