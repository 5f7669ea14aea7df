/*
 * Checks that a Room KvDatabase file keeps its rows across closing and reopening. A row is
 * inserted and the database closed. A second instance opened on the same file name must read the
 * row back, and after clearAllTables the same lookup must return null.
 */
package images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import app.cache.kv.KvEntity;
import com.dn.vi.app.repo.kv.KvDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KvDatabaseTest {
    private static KvDatabase open(Context context) {
        // Both opens use the same file name, so the second reaches the rows of the first.
        // allowMainThreadQueries lets the DAO run on the test thread.
        return Room.databaseBuilder(context, KvDatabase.class, "kv-restart.db").allowMainThreadQueries().build();
    }

    @Test
    public void valuesOutliveAReopenOfTheStoreUntilTheTablesAreCleared() {
        Context context = RuntimeEnvironment.getApplication();
        KvDatabase db = open(context);
        // Only key "k" and its text, read back through getText1, are checked; the numeric fields
        // are not.
        db.kvDao().insert(new KvEntity("k", "text", 1, 2L, 3L, 4L));
        db.close();

        // Reopening checks the stored schema against the generated one before any read.
        KvDatabase again = open(context);
        assertEquals("text", again.kvDao().findByKey("k").getText1());
        again.clearAllTables();
        // findByKey returns null once the row is gone.
        assertNull(again.kvDao().findByKey("k"));
        again.close();
    }
}
