/*
 * Room database whose only access point is the kvDao data-access object.
 */
package com.dn.vi.app.repo.kv;

import androidx.room.RoomDatabase;

import com.common.lib.app.repo.kv.KvDataAccess;

public abstract class KvDatabase extends RoomDatabase {
    public abstract KvDataAccess kvDao();
}
