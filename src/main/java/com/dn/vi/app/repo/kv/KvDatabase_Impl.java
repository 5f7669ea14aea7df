/*
 * Room implementation of KvDatabase at schema version 2 with one table, kvlite, keyed by the text
 * column keys plus a text column and four integer columns. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates that table and forwards create, open
 * and destructive-migration events to registered callbacks; that helper is then installed as the
 * SQLite callback of the factory-made open helper. The invalidation tracker watches kvlite,
 * clearAllTables empties it, and kvDao lazily creates one KvDao per database instance.
 */
package com.dn.vi.app.repo.kv;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.kv.KvDao;
import com.common.lib.app.repo.kv.KvDataAccess;

@SuppressWarnings("unchecked")
public final class KvDatabase_Impl extends KvDatabase {
    /**
     * Volatile so the double-checked locking in kvDao publishes a fully built DAO to other
     * threads.
     */
    public volatile KvDataAccess _kvDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The argument is the schema version; changing the table means raising it and updating the
        // hashes and the validation map together.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // keys is the NOT NULL primary key; text1 is the only column allowed to hold NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that Room checks when opening; it must equal the first
                // hash passed to the RoomOpenHelper constructor.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7361169793c534bb5c21a4121da2d085')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Each callback's onDestructiveMigration runs only after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker init and the callbacks so both see the
                // opened database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected columns mirror the CREATE statement exactly: keys has primary-key
                // position 1 and every other column 0, and not-null flags and defaults must match;
                // if text1 had been created NOT NULL, equals would fail.
                final HashMap<String, TableInfo.Column> _columnsKvlite = new HashMap<String, TableInfo.Column>(6);
                _columnsKvlite.put("keys", new TableInfo.Column("keys", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKvlite.put("text1", new TableInfo.Column("text1", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsKvlite.put("int1", new TableInfo.Column("int1", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsKvlite.put("int2", new TableInfo.Column("int2", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsKvlite.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsKvlite.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKvlite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKvlite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKvlite = new TableInfo("kvlite", _columnsKvlite, _foreignKeysKvlite, _indicesKvlite);
                final TableInfo _existingKvlite = TableInfo.read(_db, "kvlite");
                // A false result carries both table descriptions, and Room treats it as a fatal
                // schema mismatch rather than migrating.
                if (!_infoKvlite.equals(_existingKvlite)) {
                    return new RoomOpenHelper.ValidationResult(false, "kvlite(com.dn.vi.app.repo.kv.KvEntity).\n"
                            + " Expected:\n" + _infoKvlite + "\n"
                            + " Found:\n" + _existingKvlite);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7361169793c534bb5c21a4121da2d085", "a7966b594d1641e1d1f01f1df53ce477");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // Installing the RoomOpenHelper as callback routes SQLite create, upgrade and open events
        // to the delegate above.
        _sqliteConfigBuilder.name(config.name).callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No full-text shadow tables or views exist, so both maps are empty and only kvlite is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kvlite");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction; finally ends it even when the delete fails, then
        // checkpoints the write-ahead log.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `kvlite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The cursor is closed at once because only the checkpoint's side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public KvDataAccess kvDao() {
        // Lock-free fast path; the second null check under the lock keeps two racing threads from
        // creating two DAOs.
        if (_kvDao != null) {
            return _kvDao;
        } else {
            synchronized (this) {
                if (_kvDao == null) {
                    _kvDao = new KvDao(this);
                }
                return _kvDao;
            }
        }
    }
}
