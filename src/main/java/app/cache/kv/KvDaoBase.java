package app.cache.kv;

import com.common.lib.app.repo.kv.KvDataAccess;

/**
 * Data access for the kvlite table; KvDao is Room's implementation of it.
 */
public abstract class KvDaoBase implements KvDataAccess {
    public abstract void insert(MagicFragmentMainBinding entity);

    /** Inserts the row and hands it back. */
    public MagicFragmentMainBinding insertAndReturn(MagicFragmentMainBinding model) {
        insert(model);
        return model;
    }

    public abstract void update(MagicFragmentMainBinding data);

    /**
     * Returns how many rows were removed, which is 0 when none matched.
     */
    public abstract int delete(MagicFragmentMainBinding model);

    /**
     * Null when no row has key. AdItemRender treats null as never written.
     */
    public abstract MagicFragmentMainBinding findByKey(String key);
}
