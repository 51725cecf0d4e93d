/*
 * Keeps the history of chosen routes in the RouteHistory table: insert adds or replaces one row,
 * deleteAll empties the table, and getAll returns at most the 100 rows with the highest ids. Each
 * write runs inside its own transaction, and each read closes its cursor and releases its query in
 * finally. Every column maps straight to a RouteHistory field, with no converter.
 */
package th.go.pridarix.namtang.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import th.go.pridarix.namtang.data.local.entity.RouteHistory;

/**
 * Room's implementation of RouteHistoryDao, written in the form room-compiler 2.4 generates.
 */
public final class RouteHistoryDao_Impl implements RouteHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RouteHistory> __insertionAdapterOfRouteHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RouteHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteHistory = new EntityInsertionAdapter<RouteHistory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a row whose key already exists replaces it, so saving a route
        // with an existing id overwrites that entry.
        return "INSERT OR REPLACE INTO `RouteHistory` (`id`,`tripId`,`name`,`detail`,`iconUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteHistory value) {
        // A null id is bound as NULL, leaving the key to the table's own rules.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The trip id is a primitive int, always bound; the three strings after it are bound
        // without null checks, so they must be non-null.
        stmt.bindLong(2, value.getTripId());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getDetail());
        stmt.bindString(5, value.getIconUrl());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM RouteHistory";
      }
    };
  }

  @Override
  public void insert(final RouteHistory value) {
    __db.assertNotSuspendingTransaction();
    // An exception from the insert skips setTransactionSuccessful, so endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRouteHistory.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RouteHistory> getAll() {
    // Newest first by id and capped at 100; with 150 stored rows, only the 100 highest ids come
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RouteHistory ORDER BY id DESC LIMIT 100", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final List<RouteHistory> _result = new ArrayList<RouteHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The id is read as a nullable Long, so a NULL id stays null rather than becoming 0.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        // tripId is read with getInt, matching the int field it fills.
        final int _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        final String _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _result.add(new RouteHistory(_tmpId, _tmpTripId, _tmpName, _tmpDetail, _tmpIconUrl));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
