/*
 * One Robolectric test runs KvDataAccess against an in-memory KvDatabase, with main-thread queries
 * allowed so the DAO can be called directly on the test thread.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import app.cache.kv.KvEntity;
import com.common.lib.app.repo.kv.KvDataAccess;
import com.dn.vi.app.repo.kv.KvDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartKvDaoTest {
    @Test
    public void kvliteRowsAreWrittenReplacedUpdatedAndDeleted() {
        KvDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), KvDatabase.class)
                .allowMainThreadQueries().build();
        KvDataAccess dao = db.kvDao();
        dao.insertAndReturn(new KvEntity("boot", "a", 1, 2L, 3L, 4L));
        // This row has the same key, boot, and the assertions expect it to replace the first row.
        dao.insert(new KvEntity("boot", "b", 5, 6L, 7L, 8L));
        KvEntity row = dao.findByKey("boot");
        assertEquals("b", row.getText1());
        assertEquals(6L, row.getInt2());
        dao.update(new KvEntity("boot", "c", 9, 9L, 9L, 9L));
        assertEquals(9, dao.findByKey("boot").getInt1());
        // Delete returns the count of rows removed: 1 here even though the stored row now holds c,
        // so the match is on the key, then 0 once the row is gone.
        assertEquals(1, dao.delete(row));
        assertEquals(0, dao.delete(row));
        assertNull(dao.findByKey("boot"));
        db.close();
    }
}
