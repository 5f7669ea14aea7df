/*
 * Data access for the kvlite table, where each row holds a string key, a text value, two numbers
 * and two timestamps. The constructor builds one Room adapter per write statement, and insert,
 * update and delete each run their adapter inside an explicit transaction. findByKey builds its
 * query by hand and maps the first row into a KvEntity. All methods go through the shared
 * RoomDatabase passed to the constructor, so the adapters must exist before any method is called,
 * which the constructor ensures.
 */
package app.cache.kv;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class KvDao extends KvDaoBase {

  @Override
  public void insert(KvEntity entity) {
    // Room check that throws if this thread is inside a suspending transaction; it runs before a
    // blocking transaction is opened.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    try {
      insertAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public KvEntity insertAndReturn(KvEntity model) {
    database.beginTransaction();
    try {
      // The base implementation runs inside this transaction, and the caller's own model object is
      // returned, not any value the base call returns.
      super.insertAndReturn(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return model;
  }

  @Override
  public void update(KvEntity data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the affected row count, but update discards it; compare delete, which
      // returns it.
      updateAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(KvEntity model) {
    database.assertNotSuspendingTransaction();
    int _total = 0;
    database.beginTransaction();
    try {
      // The count is the number of rows removed: 0 when no row has the key, otherwise the rows
      // matching it.
      _total +=deleteAdapter.handle(model);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _total;
  }

  @Override
  public KvEntity findByKey(String key) {
    final String _sql = "SELECT * FROM kvlite WHERE keys = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL; since "= NULL" is never true in SQLite, the query then
    // finds no row and the method returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    database.assertNotSuspendingTransaction();
    final RoomDatabase _db = this.database;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter; a missing column
      // makes this throw instead of reading wrong data.
      final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
      final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
      final int _cursorIndexOfInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
      final int _cursorIndexOfInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final KvEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpKeys;
        _tmpKeys = _cursor.getString(_cursorIndexOfKeys);
        final String _tmpText1;
        _tmpText1 = _cursor.getString(_cursorIndexOfText1);
        final int _tmpInt1;
        _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
        final long _tmpInt2;
        // int2 is read as a long while int1 is read as an int, matching the entity constructor's
        // types.
        _tmpInt2 = _cursor.getLong(_cursorIndexOfInt2);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdateAt;
        _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
        _result = new KvEntity(_tmpKeys,_tmpText1,_tmpInt1,_tmpInt2,_tmpCreatedAt,_tmpUpdateAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public final RoomDatabase database;

  public final EntityInsertionAdapter<KvEntity> insertAdapter;

  public final EntityDeletionOrUpdateAdapter<KvEntity> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<KvEntity> updateAdapter;

  public KvDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<KvEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a constraint conflict replaces the existing row instead of failing, so
        // insert acts as an upsert.
        return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntity entity) {
        if (entity.getKeys() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeys());
        }
        if (entity.getText1() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText1());
        }
        // Placeholder order here must match the column list in createQuery: keys, text1, int1,
        // int2, created_at, update_at.
        statement.bindLong(3, entity.getInt1());
        statement.bindLong(4, entity.getInt2());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdateAt());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `kvlite` WHERE `keys` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntity entity) {
        if (entity.getKeys() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeys());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(database) {
      @Override
      public String createQuery() {
        // The key is both set and used in WHERE, and bind fills both from the same getter, so
        // update can never change a row's key.
        return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, KvEntity entity) {
        if (entity.getKeys() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKeys());
        }
        if (entity.getText1() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText1());
        }
        statement.bindLong(3, entity.getInt1());
        statement.bindLong(4, entity.getInt2());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdateAt());
        // Placeholder 7 feeds the WHERE clause; an entity with a null key matches no row, so
        // nothing is updated.
        if (entity.getKeys() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getKeys());
        }
      }
    };
  }
}
