package com.common.lib.app.repo.kv;

import app.cache.kv.MagicFragmentMainBinding;

/**
 * Data access of the kvlite key-value table (KvDatabase.kvDao()).
 */
public interface KvDataAccess {
    void insert(MagicFragmentMainBinding entity);

    MagicFragmentMainBinding insertAndReturn(MagicFragmentMainBinding model);

    void update(MagicFragmentMainBinding data);

    int delete(MagicFragmentMainBinding model);

    MagicFragmentMainBinding findByKey(String key);
}
