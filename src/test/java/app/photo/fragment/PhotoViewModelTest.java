/*
 * Checks two photo view models under Robolectric. PhotoViewModel reads images from a fake
 * media-store provider that is registered under the MediaStore authority. The test polls the main
 * looper until the model's LiveData holds a list, then checks that the zero-size row was left out.
 * After that it fires a content change and waits for a fresh query. ModelPhotoViewModel copies
 * numbered photos into a folder and lists them. MediaProvider's static lastSelectionArgs is the
 * only state shared between the provider and the test.
 */
package app.photo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.photo.model.PhotoItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewModelTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The media store as the device holds it: two JPEGs, one of them empty. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so the test can read the arguments of the latest query without holding the
         * provider instance; the test resets it to null to detect a later query.
         */
        static String[] lastSelectionArgs;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            lastSelectionArgs = args;
            // The cursor uses the caller's own projection, and each row has five values, so a
            // projection of any other width makes addRow throw; the second row's size of "0" is
            // the empty JPEG that should be dropped.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "a.jpg", 1_600_000_000L, "/sdcard/DCIM/a.jpg", "2048"});
            cursor.addRow(new Object[]{2L, "empty.jpg", 1_600_000_001L, "/sdcard/DCIM/empty.jpg", "0"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), and drains the main looper each
     * round so that posted LiveData updates are delivered; it fails the test if the condition
     * never becomes true.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void galleryListsTheNonEmptyJpegsAndFollowsChanges() throws Exception {
        // Registering under MediaStore.AUTHORITY makes the application's content resolver send
        // media-store queries to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        PhotoViewModel model = new PhotoViewModel();
        model.loadImages();
        await(() -> model.getImages().getValue() != null);

        List<PhotoItem> images = model.getImages().getValue();
        assertEquals(1, images.size());
        assertEquals("/sdcard/DCIM/a.jpg", images.get(0).getJob());
        // The second selection argument carries the MIME type that the query filters on.
        assertEquals("image/jpeg", MediaProvider.lastSelectionArgs[1]);

        // Clearing the captured arguments first means the wait below passes only on a query made
        // after the change notification.
        MediaProvider.lastSelectionArgs = null;
        RuntimeEnvironment.getApplication().getContentResolver()
                .notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        await(() -> MediaProvider.lastSelectionArgs != null);
    }

    @Test
    public void modelPhotosAreCopiedOnceAndListedInOrder() throws Exception {
        ModelPhotoViewModel render = new ModelPhotoViewModel();
        File folder = dir.getRoot();
        // An empty nv1.png is put in place beforehand so the last assertion can show that an
        // existing file is not overwritten.
        new File(folder, "nv1.png").createNewFile();

        render.loadPhotos(folder.getPath());

        List<PhotoItem> pages = render.getPages().getValue();
        assertEquals(new File(folder, "nan1.png").getPath(), pages.get(0).getJob());
        assertEquals(new File(folder, "nan2.png").getPath(), pages.get(3).getJob());
        // Decoding to a 48-pixel-wide bitmap shows that real image data was copied, not just an
        // empty file created.
        assertEquals(48, BitmapFactory.decodeFile(pages.get(0).getJob()).getWidth());
        // A file that is already there is kept as it is.
        assertEquals(0, new File(folder, "nv1.png").length());
    }
}
