/*
 * Stores favourite places in the FavoritePlace table and reads them back, either once or as
 * LiveData that re-runs its query whenever that table changes. Writes go through an insertion
 * adapter or a shared delete statement, each inside a transaction that rolls back if the statement
 * throws. A place's location is split into lat and lon columns on insert and rebuilt by read,
 * which every query path uses. Lookups by place go through byPoiId and match the poiId column, not
 * the numeric id.
 */
package th.go.pridarix.namtang.data.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

import th.go.pridarix.namtang.data.remote.model.FavoritePlace;
import th.go.pridarix.namtang.data.remote.model.Location;

/**
 * Room's implementation of FavoriteDao, written in the form room-compiler 2.4 generates. The
 * location is embedded as the lat and lon columns.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  /**
   * Binds one FavoritePlace per execution; add reuses it for every element of the list.
   */
  private final EntityInsertionAdapter<FavoritePlace> __insertionAdapterOfFavoritePlace;

  private final SharedSQLiteStatement __preparedStmtOfClean;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePlace = new EntityInsertionAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row whose key already exists throws instead of replacing the stored
        // row, and because add runs inside a transaction, the rows inserted earlier in the same
        // list are rolled back too.
        return "INSERT OR ABORT INTO `FavoritePlace` (`id`,`poiId`,`name`,`address`,`lat`,`lon`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getPoiId());
        bindText(stmt, 3, value.getName());
        bindText(stmt, 4, value.getAddress());
        // A missing location is stored as NULL in both columns, which read turns back into a null
        // Location.
        final Location _location = value.getLocation();
        if (_location != null) {
          stmt.bindDouble(5, _location.getLat());
          stmt.bindDouble(6, _location.getLon());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    // A delete compiled once and shared; acquire and release must pair, which clean does in its
    // finally block.
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM FavoritePlace";
      }
    };
  }

  /**
   * Binds a null string as SQL NULL instead of passing it to bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    // The transaction is marked successful only after the delete runs, so an exception leaves the
    // table unchanged.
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
  public void add(final List<FavoritePlace> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritePlace.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavoritePlace>> get() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoritePlace", 0);
    // The statement is acquired once and reused on every re-run; it is released only in finalize,
    // when the callable itself is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoritePlace"}, false, new Callable<List<FavoritePlace>>() {
      @Override
      public List<FavoritePlace> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list up front.
          final List<FavoritePlace> _result = new ArrayList<FavoritePlace>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FavoritePlace get(final String id) {
    // Returns the first row whose poiId matches, or null when none does; duplicates beyond the
    // first are ignored.
    final RoomSQLiteQuery _statement = byPoiId(id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> favorite(final String id) {
    final RoomSQLiteQuery _statement = byPoiId(id);
    // Whether the place is a favourite, as its callers (the place screen) read it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoritePlace"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // True as soon as one matching row exists; a null id binds NULL and poiId = NULL matches
          // nothing, so it yields false.
          return _cursor.moveToFirst();
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Used by both get(id) and favorite(id), so both look places up by poiId.
   */
  private static RoomSQLiteQuery byPoiId(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoritePlace WHERE poiId = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return _statement;
  }

  private static FavoritePlace read(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poiId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
    // Location is null only when both columns are NULL; if either holds a value, a Location is
    // built from both.
    final Location _location = _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) ? null
        : new Location(_cursor.getDouble(_cursorIndexOfLat), _cursor.getDouble(_cursorIndexOfLon));
    return new FavoritePlace(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPoiId),
        _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfAddress), _location);
  }

  /**
   * Returns an empty list, since no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
