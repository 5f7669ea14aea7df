package com.common.lib.app.repo.kv;

/**
 * Data access for the kvlite key-value table, as KvDatabase.kvDao() hands it out. T is the row
 * entity; the Room DAO (app.cache.kv.KvDao) implements it.
 */
public interface KvDataAccess<T> {
    void insert(T entity);

    T insertAndReturn(T entity);

    void update(T entity);

    int delete(T entity);

    /** The row stored under key, or null when there is none. */
    T findByKey(String key);
}
