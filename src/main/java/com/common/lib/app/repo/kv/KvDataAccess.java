/*
 * Defines the row operations on KvEntity records, with a single-row lookup by key.
 */
package com.common.lib.app.repo.kv;

import app.cache.kv.KvEntity;

/**
 * Data access of the kvlite key-value table (KvDatabase.kvDao()).
 */
public interface KvDataAccess {
    void insert(KvEntity entity);

    KvEntity insertAndReturn(KvEntity model);

    void update(KvEntity data);

    int delete(KvEntity model);

    KvEntity findByKey(String key);
}
