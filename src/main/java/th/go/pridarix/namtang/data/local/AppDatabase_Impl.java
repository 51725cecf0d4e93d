/*
 * Builds the Room database behind three history tables, PlaceHistory, StopHistory and
 * RouteHistory, and hands out one DAO for each table. createOpenHelper wraps a delegate in a
 * RoomOpenHelper and gets the actual open helper from the configured factory. The delegate creates
 * and drops the tables, checks an existing file's schema, and on open stores the connection and
 * prepares invalidation tracking. Each DAO getter builds its implementation lazily, and the DAO is
 * then reused through a volatile field. clearAllTables empties all three tables in one
 * transaction, then checkpoints the log and vacuums.
 */
package th.go.pridarix.namtang.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import th.go.pridarix.namtang.data.local.dao.PlaceHistoryDao;
import th.go.pridarix.namtang.data.local.dao.PlaceHistoryDao_Impl;
import th.go.pridarix.namtang.data.local.dao.RouteHistoryDao;
import th.go.pridarix.namtang.data.local.dao.RouteHistoryDao_Impl;
import th.go.pridarix.namtang.data.local.dao.StopHistoryDao;
import th.go.pridarix.namtang.data.local.dao.StopHistoryDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set once by its getter. Because the field is volatile, the
     * value written inside the lock is seen by the first check of the getter, which runs without
     * the lock.
     */
    private volatile PlaceHistoryDao _placeHistoryDao;
    private volatile RouteHistoryDao _routeHistoryDao;
    private volatile StopHistoryDao _stopHistoryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The number passed to the delegate is the schema version that these CREATE statements and
        // the validation below describe.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each CREATE uses IF NOT EXISTS, so running it on a file that already has the
                // table leaves that table and its rows unchanged.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `mapLocation` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaceHistory_name` ON `PlaceHistory` (`name`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaceHistory_detail` ON `PlaceHistory` (`detail`)");
                // Because this index is unique, no two PlaceHistory rows can share a mapLocation;
                // an insert that repeats one violates the constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PlaceHistory_mapLocation` ON `PlaceHistory` (`mapLocation`)");
                // StopHistory uses the same four columns and the same three indexes as
                // PlaceHistory, with mapLocation again unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StopHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `mapLocation` TEXT NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_StopHistory_name` ON `StopHistory` (`name`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_StopHistory_detail` ON `StopHistory` (`detail`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StopHistory_mapLocation` ON `StopHistory` (`mapLocation`)");
                // In RouteHistory, tripId is the unique column; name, detail and iconUrl get plain
                // indexes only.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RouteHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tripId` INTEGER NOT NULL, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `iconUrl` TEXT NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RouteHistory_tripId` ON `RouteHistory` (`tripId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteHistory_name` ON `RouteHistory` (`name`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteHistory_detail` ON `RouteHistory` (`detail`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteHistory_iconUrl` ON `RouteHistory` (`iconUrl`)");
                // room_master_table stores the schema identity hash in row 42, so the next open
                // can compare the stored hash with the expected one.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is replaced, never duplicated, on every run. This hash must equal the
                // first string passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17bdb00b2515f797b87b31a51c69f066')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `PlaceHistory`");
                db.execSQL("DROP TABLE IF EXISTS `StopHistory`");
                db.execSQL("DROP TABLE IF EXISTS `RouteHistory`");
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    AppDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    AppDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before internalInitInvalidationTracker runs, so the
                // tracker is set up against this same open database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    AppDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before any migration runs, Room's FTS sync triggers are dropped; onPostMigrate
                // adds nothing after it.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // These columns and indexes must match the CREATE statements above exactly. Any
                // difference from what TableInfo.read reads back from db makes validation fail, and the
                // message carries both descriptions.
                HashMap hashMap = new HashMap(4);
                // The Column arguments are name, type, notNull, primary-key position and default
                // value. id has notNull false because its CREATE statement does not declare NOT
                // NULL, and its position 1 makes it the sole primary-key column.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, 1));
                hashMap.put("mapLocation", new TableInfo.Column("mapLocation", "TEXT", true, 0, null, 1));
                // The empty set means this table expects no foreign keys.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(3);
                hashSet2.add(new TableInfo.Index("index_PlaceHistory_name", false, Arrays.asList("name")));
                hashSet2.add(new TableInfo.Index("index_PlaceHistory_detail", false, Arrays.asList("detail")));
                hashSet2.add(new TableInfo.Index("index_PlaceHistory_mapLocation", true, Arrays.asList("mapLocation")));
                TableInfo placeHistoryInfo = new TableInfo("PlaceHistory", hashMap, hashSet, hashSet2);
                TableInfo placeHistoryFound = TableInfo.read(db, "PlaceHistory");
                if (!placeHistoryInfo.equals(placeHistoryFound)) {
                    // Validation stops at the first table that differs, so StopHistory and
                    // RouteHistory are not checked when PlaceHistory already fails.
                    return new RoomOpenHelper.ValidationResult(false, "PlaceHistory(th.go.pridarix.namtang.data.local.entity.PlaceHistory).\n Expected:\n" + placeHistoryInfo + "\n Found:\n" + placeHistoryFound);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, 1));
                hashMap2.put("mapLocation", new TableInfo.Column("mapLocation", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(3);
                hashSet4.add(new TableInfo.Index("index_StopHistory_name", false, Arrays.asList("name")));
                hashSet4.add(new TableInfo.Index("index_StopHistory_detail", false, Arrays.asList("detail")));
                hashSet4.add(new TableInfo.Index("index_StopHistory_mapLocation", true, Arrays.asList("mapLocation")));
                TableInfo stopHistoryInfo = new TableInfo("StopHistory", hashMap2, hashSet3, hashSet4);
                TableInfo stopHistoryFound = TableInfo.read(db, "StopHistory");
                if (!stopHistoryInfo.equals(stopHistoryFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "StopHistory(th.go.pridarix.namtang.data.local.entity.StopHistory).\n Expected:\n" + stopHistoryInfo + "\n Found:\n" + stopHistoryFound);
                }
                // RouteHistory expects five columns; tripId is an INTEGER NOT NULL, unlike the
                // TEXT columns shared with the other two tables.
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap3.put("tripId", new TableInfo.Column("tripId", "INTEGER", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, 1));
                hashMap3.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                // The unique flag on the tripId index must match the UNIQUE in the CREATE
                // statement; a plain index there would make equals fail.
                HashSet hashSet6 = new HashSet(4);
                hashSet6.add(new TableInfo.Index("index_RouteHistory_tripId", true, Arrays.asList("tripId")));
                hashSet6.add(new TableInfo.Index("index_RouteHistory_name", false, Arrays.asList("name")));
                hashSet6.add(new TableInfo.Index("index_RouteHistory_detail", false, Arrays.asList("detail")));
                hashSet6.add(new TableInfo.Index("index_RouteHistory_iconUrl", false, Arrays.asList("iconUrl")));
                TableInfo routeHistoryInfo = new TableInfo("RouteHistory", hashMap3, hashSet5, hashSet6);
                TableInfo routeHistoryFound = TableInfo.read(db, "RouteHistory");
                if (!routeHistoryInfo.equals(routeHistoryFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "RouteHistory(th.go.pridarix.namtang.data.local.entity.RouteHistory).\n Expected:\n" + routeHistoryInfo + "\n Found:\n" + routeHistoryFound);
                }
                // The result is valid only after all three tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first hash is the current identity hash written to row 42; the second is the legacy
        // hash that RoomOpenHelper also accepts.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, callback, "17bdb00b2515f797b87b31a51c69f066", "24138b39fa56b073f6475c5e292de698");
        Context context = configuration.context;
        String str = configuration.name;
        // A null context throws IllegalArgumentException before the factory is called; the name is
        // passed through as given.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the map of specs is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes that its generated implementation
        // reports as required.
        HashMap hashMap = new HashMap();
        hashMap.put(PlaceHistoryDao.class, PlaceHistoryDao_Impl.getRequiredConverters());
        hashMap.put(RouteHistoryDao.class, RouteHistoryDao_Impl.getRequiredConverters());
        hashMap.put(StopHistoryDao.class, StopHistoryDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public PlaceHistoryDao placeHistoryDao() {
        // The fast path returns without locking once the DAO exists. Inside the lock the field is
        // checked again, so two threads that both saw null still create only one
        // PlaceHistoryDao_Impl.
        PlaceHistoryDao placeHistoryDao_Impl;
        if (this._placeHistoryDao != null) {
            return this._placeHistoryDao;
        }
        synchronized (this) {
            if (this._placeHistoryDao == null) {
                this._placeHistoryDao = new PlaceHistoryDao_Impl(this);
            }
            placeHistoryDao_Impl = this._placeHistoryDao;
        }
        return placeHistoryDao_Impl;
    }

    @Override
    public RouteHistoryDao routeHistoryDao() {
        RouteHistoryDao routeHistoryDao_Impl;
        if (this._routeHistoryDao != null) {
            return this._routeHistoryDao;
        }
        synchronized (this) {
            if (this._routeHistoryDao == null) {
                this._routeHistoryDao = new RouteHistoryDao_Impl(this);
            }
            routeHistoryDao_Impl = this._routeHistoryDao;
        }
        return routeHistoryDao_Impl;
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, before any database work begins.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs share one transaction, so if one throws, setTransactionSuccessful
            // is skipped and none of the deletes is committed.
            super.beginTransaction();
            db.execSQL("DELETE FROM `PlaceHistory`");
            db.execSQL("DELETE FROM `StopHistory`");
            db.execSQL("DELETE FROM `RouteHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, even after a failed delete. The checkpoint copies the
            // write-ahead log into the main file. VACUUM runs only when no transaction is still
            // open, because SQLite rejects VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The tracker watches the three history tables; the two empty maps mean there are no
        // shadow tables and no views to follow.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PlaceHistory", "StopHistory", "RouteHistory");
    }

    @Override
    public StopHistoryDao stopHistoryDao() {
        StopHistoryDao stopHistoryDao_Impl;
        if (this._stopHistoryDao != null) {
            return this._stopHistoryDao;
        }
        synchronized (this) {
            if (this._stopHistoryDao == null) {
                this._stopHistoryDao = new StopHistoryDao_Impl(this);
            }
            stopHistoryDao_Impl = this._stopHistoryDao;
        }
        return stopHistoryDao_Impl;
    }
}
