/*
 * Keeps stop search history in the StopHistory table: add inserts one row, clean empties the
 * table, and get returns at most the 100 rows with the highest ids. It has the same columns as the
 * place history, and the map location is stored as text through PlaceHistoryConverter and parsed
 * back by it. Unlike the place and route histories, the insert aborts on a key conflict instead of
 * replacing the stored row.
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

import com.synera.api.type.MapLocation;

import th.go.pridarix.namtang.data.local.entity.PlaceHistoryConverter;
import th.go.pridarix.namtang.data.local.entity.StopHistory;

/**
 * Room's implementation of StopHistoryDao, written in the form room-compiler 2.4 generates.
 */
public final class StopHistoryDao_Impl implements StopHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StopHistory> __insertionAdapterOfStopHistory;

  private final SharedSQLiteStatement __preparedStmtOfClean;

  public StopHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopHistory = new EntityInsertionAdapter<StopHistory>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, adding a row whose key already exists throws, and the surrounding
        // transaction in add is rolled back.
        return "INSERT OR ABORT INTO `StopHistory` (`id`,`name`,`detail`,`mapLocation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopHistory value) {
        // A null id is bound as NULL, leaving the key to the table's own rules.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Name, detail and the converted location are bound with bindString and no null check, so
        // they must be non-null.
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDetail());
        stmt.bindString(4, PlaceHistoryConverter.fromMapLocation(value.getMapLocation()));
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM StopHistory";
      }
    };
  }

  @Override
  public void add(final StopHistory value) {
    __db.assertNotSuspendingTransaction();
    // An exception from the insert skips setTransactionSuccessful, so endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopHistory.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<StopHistory> get() {
    // Newest first by id and capped at 100; with 150 stored rows, only the 100 highest ids come
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StopHistory ORDER BY id DESC LIMIT 100", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfMapLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLocation");
      final List<StopHistory> _result = new ArrayList<StopHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The id is read as a nullable Long, so a NULL id stays null rather than becoming 0.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        // Parses the text written by fromMapLocation back into a MapLocation.
        final MapLocation _tmpMapLocation = PlaceHistoryConverter.stringToMapLocation(_cursor.getString(_cursorIndexOfMapLocation));
        _result.add(new StopHistory(_tmpId, _tmpName, _tmpDetail, _tmpMapLocation));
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
