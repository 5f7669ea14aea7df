package app.clean.feature.home.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.clean.scan.manager.auto.AutoScanManager;
import app.ui.base.util.FragmentRouter;

/**
 * Scan control of the junk-clean header: the scan runs in AutoScanManager, which needs storage
 * permission; the details open at /cleanup/fragment/junk_detail.
 */
public interface ScanViewModel {
    /**
     * The request code that onRequestPermissionsResult receives with the answer.
     */
    int REQUEST_STORAGE = 1001;

    default void startScan() {
        AutoScanManager.getInstance().startScan();
    }

    default void stopScan() {
        AutoScanManager.getInstance().stopScan();
    }

    default void startClean(Context context) {
        AutoScanManager.getInstance().clean();
    }

    default boolean hasStoragePermission(Context context) {
        // Checks read only; requestPermission asks for write as well.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    default void requestPermission(FragmentActivity activity) {
        // Returns at once; the answer reaches the activity's onRequestPermissionsResult with
        // REQUEST_STORAGE.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    default void openJunkDetail(Context context) {
        FragmentRouter.startTitleFragment(context, "/cleanup/fragment/junk_detail");
    }
}
