/*
 * Declares the row operations that Room generates and adds insertAndReturn on top of insert.
 */
package app.cache.kv;

import com.common.lib.app.repo.kv.KvDataAccess;

/**
 * Data access for the kvlite table; KvDao is Room's implementation of it.
 */
public abstract class KvDaoBase implements KvDataAccess {
    public abstract void insert(KvEntity entity);

    /** Inserts the row and hands it back. */
    public KvEntity insertAndReturn(KvEntity model) {
        // The same object passed in is returned; nothing is read back from the table.
        insert(model);
        return model;
    }

    public abstract void update(KvEntity data);

    public abstract int delete(KvEntity model);

    public abstract KvEntity findByKey(String key);
}
