package com.qq.scan.photo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.base.lib.core.common.data.Resource;
import app.camera.dispatch.CameraFaceDispatch;
import app.camera.dispatch.model.CompressedImage;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void scannedPhotoIsPreparedBehindTheLoadingDialogThenTheResultOpens() throws Exception {
        File photo = dir.newFile("scan.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF44AA66);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("path", photo.getPath());

        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // Polls up to 200 times at 20 ms, about 4 seconds, until the screen finishes itself.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The loading dialog reports back only once the photo is ready; then the screen closes.
        Resource.Success<?> ready = (Resource.Success<?>) CameraFaceDispatch.INSTANCE.getResultLiveData().getValue();
        assertTrue(((CompressedImage) ready.getData()).getBitmap() != null);
        assertTrue(activity.isFinishing());

        // A later scan waits for its own photo: the earlier result does not close it.
        Intent missing = new Intent(intent).putExtra("path", new File(dir.getRoot(), "gone.png").getPath());
        ScanActivity second = Robolectric.buildActivity(ScanActivity.class, missing).setup().get();
        // This is a fixed wait of about 400 ms: success means the screen stays open, so there is
        // no condition to poll for.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The earlier Success still held in the live data must not finish this screen.
        assertFalse(second.isFinishing());
    }
}
