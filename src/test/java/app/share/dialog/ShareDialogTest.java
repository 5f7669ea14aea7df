package app.share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.changebg.R;
import app.changebg.viewmodel.ShareViewModel;

/** The share dialog previews the saved picture, snapshots its panel to share.jpg and asks WeChat to share it. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * Up to 150 rounds of 20 ms (about 3 seconds), then fails if still not done.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sharesASnapshotOfThePanelAndClosesWithMinusOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Set before the dialog is shown, because the preview reads it on binding.
        ShareViewModel.resultBitmap.setValue(picture);
        File shared = new File(host.getFilesDir(), "share.jpg");
        // Deleted first, so its existence proves this run wrote it.
        shared.delete();

        ShareDialog dialog = ShareDialog.Companion.newInstance();
        List<Integer> results = new ArrayList<>();
        dialog.showForResult(host.getSupportFragmentManager(), "shareDialog").subscribe(results::add);
        // Lets the dialog show and bind before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = dialog.binding.lineView.findViewById(R.id.image_share);
        assertSame(picture, ((BitmapDrawable) preview.getDrawable()).getBitmap());

        dialog.binding.secondaryButton.performClick();
        // The snapshot file is written before the share is attempted; with no sharing app
        // installed, the dialog shows the not-installed toast.
        await(shared::exists);
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // Closing emits -1 to the result stream.
        dialog.binding.contentText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(-1), results.get(0));
    }
}
