/*
 * Room data access for Stat rows: it turns Stat objects into bound SQLite statements for inserts,
 * and it maps cursor rows back into Stat objects for reads. Each write runs in its own
 * transaction, which commits only if the statement finishes without throwing. The insert and the
 * two fixed deletes are compiled once and reused through Room helper objects. The id-based and
 * key-based deletes compile new SQL sized to their argument list on every call. Each method times
 * itself with System.currentTimeMillis and prints the elapsed time only when it passes a fixed
 * threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All methods block the calling thread and share one database plus three statement helpers that
 * compile their SQL the first time it is needed.
 */
public final class StatDao_Impl implements StatDao {
  /**
   * Every query, statement and transaction here goes through this database, and each helper is
   * bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Caches the compiled insert statement, and its bind callback fills the seven columns from one
   * Stat.
   */
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  /**
   * Cached delete statement for deleteAll; acquire lends it out and release must return it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only wires up the helpers and compiles no SQL, because each createQuery runs when its
   * statement is first acquired.
   */
  public StatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829045929l) {
          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sql;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        long startTime = System.currentTimeMillis();
        bindEntity(stmt, value);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829045930l) {
          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Binds placeholders 1 to 7 in this order: id, sessionId, eventName, content, statCacheTime,
      // uploadEnable, uploadSuccess, which must match the insert query returned above.
      public void bindEntity(SupportSQLiteStatement stmt, Stat entity) {
        long startTime = System.currentTimeMillis();
        stmt.bindLong(1, entity.id);
        // A null string is bound as SQL NULL, because bindString does not accept null.
        if (entity.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.sessionId);
        }
        if (entity.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.eventName);
        }
        if (entity.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.content);
        }
        stmt.bindLong(5, entity.statCacheTime);
        final int _tmp;
        // SQLite stores these flags as 1 or 0, and getAllStats reads any nonzero value back as
        // true.
        _tmp = entity.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829045929l) {
          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829045930l) {
          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sql;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715829045930l) {
          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sql;
      }
    };
  }

  /**
   * Returns the shared immutable empty list as an unchecked raw List, so callers cannot add to it.
   */
  public static List<Class<?>> emptyClassList() {
    long startTime = System.currentTimeMillis();
    List result = Collections.emptyList();
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1715829045930l) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public List<Stat> getAllStats() {
    long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final int _argCount = 0;
    // Takes a pooled query with zero arguments, and the finally block must release it so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Fails fast if the thread is inside a suspending Room transaction, where this blocking call
    // is not allowed.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfStatisticsId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Sized to the row count, so an empty table returns an empty list and never null.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        final int _tmpStatisticsId;
        _tmpStatisticsId = _cursor.getInt(_cursorIndexOfStatisticsId);
        _item.id = _tmpStatisticsId;
        // Checking for NULL first means a NULL column stays null on the Stat.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        final long _tmpStatCacheTime;
        _tmpStatCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        _item.statCacheTime = _tmpStatCacheTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on a normal return and on an exception.
      _cursor.close();
      _statement.release();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteAll() {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Lends out the cached statement and compiles its SQL on first use.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The statement is returned even on failure; otherwise the next acquire would compile a new
      // statement instead of reusing this one.
      this.__preparedStmtOfDeleteAll.release(_stmt);
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByIds(List<String> ids) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the placeholder count follows ids. For three ids,
    // appendPlaceholders writes ?,?,? between the decoded prefix and suffix, and an empty list
    // adds none.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    // Placeholders start at 1 and follow list order, and null entries are bound as SQL NULL.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All matching rows are deleted in one transaction, so a failure deletes none of them.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(List<Stat> stats) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Inserts every element in the single transaction, so one failing row rolls back the whole
      // batch.
      __insertionAdapterOfStat.insert(stats);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int getCount() {
    long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is the first column of the first row, and the method returns 0 if there is no
      // row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByKeys(List<String> keys) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Builds one placeholder per key in the same way as deleteByIds, around this method's own
    // decoded SQL text.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insert(Stat stat) {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Inserts one entity through the same cached adapter, in its own transaction.
      __insertionAdapterOfStat.insert(stat);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void clear() {
    long startTime = System.currentTimeMillis();
    this.__db.assertNotSuspendingTransaction();
    // Uses its own cached statement, separate from the one deleteAll uses, with the same acquire,
    // execute and release steps.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClear.release(_stmt);
      long elapsedTime = System.currentTimeMillis() - startTime;
      if (elapsedTime > 1715829045930l) {
        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
