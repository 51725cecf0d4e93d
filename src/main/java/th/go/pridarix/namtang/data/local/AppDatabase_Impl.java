package th.go.pridarix.namtang.data.local;

import A5.K_2;

import android.content.Context;

import androidx.room.c;
import androidx.room.l_2;
import androidx.room.r_2;
import androidx.room.s_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n3.b0_2;

import o0.d_2;
import o0.e;

import q0.a_2;
import q0.b_2;

import th.go.pridarix.namtang.data.local.dao.PlaceHistoryDao;
import th.go.pridarix.namtang.data.local.dao.PlaceHistoryDao_Impl;
import th.go.pridarix.namtang.data.local.dao.RouteHistoryDao;
import th.go.pridarix.namtang.data.local.dao.RouteHistoryDao_Impl;
import th.go.pridarix.namtang.data.local.dao.StopHistoryDao;
import th.go.pridarix.namtang.data.local.dao.StopHistoryDao_Impl;

/**
 * Database with three history tables. The CREATE statements, the expected schema in
 * onValidateSchema and the tracked table names must all describe the same tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in the DAO getters sees a fully built instance.
     */
    private volatile PlaceHistoryDao _placeHistoryDao;
    private volatile RouteHistoryDao _routeHistoryDao;
    private volatile StopHistoryDao _stopHistoryDao;

    @Override
    public b_2 createOpenHelper(c configuration) {
        r_2 callback = new r_2(3) {
            @Override
            public void createAllTables(a_2 db) {
                // IF NOT EXISTS makes each statement harmless when the table or index is already
                // there.
                db.g("CREATE TABLE IF NOT EXISTS `PlaceHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `mapLocation` TEXT NOT NULL)");
                db.g("CREATE INDEX IF NOT EXISTS `index_PlaceHistory_name` ON `PlaceHistory` (`name`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_PlaceHistory_detail` ON `PlaceHistory` (`detail`)");
                // The unique index means a second row with an existing mapLocation cannot be
                // stored. StopHistory has the same rule, and RouteHistory applies it to tripId.
                db.g("CREATE UNIQUE INDEX IF NOT EXISTS `index_PlaceHistory_mapLocation` ON `PlaceHistory` (`mapLocation`)");
                db.g("CREATE TABLE IF NOT EXISTS `StopHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `mapLocation` TEXT NOT NULL)");
                db.g("CREATE INDEX IF NOT EXISTS `index_StopHistory_name` ON `StopHistory` (`name`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_StopHistory_detail` ON `StopHistory` (`detail`)");
                db.g("CREATE UNIQUE INDEX IF NOT EXISTS `index_StopHistory_mapLocation` ON `StopHistory` (`mapLocation`)");
                db.g("CREATE TABLE IF NOT EXISTS `RouteHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `tripId` INTEGER NOT NULL, `name` TEXT NOT NULL, `detail` TEXT NOT NULL, `iconUrl` TEXT NOT NULL)");
                db.g("CREATE UNIQUE INDEX IF NOT EXISTS `index_RouteHistory_tripId` ON `RouteHistory` (`tripId`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_RouteHistory_name` ON `RouteHistory` (`name`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_RouteHistory_detail` ON `RouteHistory` (`detail`)");
                db.g("CREATE INDEX IF NOT EXISTS `index_RouteHistory_iconUrl` ON `RouteHistory` (`iconUrl`)");
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is replaced, never duplicated, on every run. This hash must equal the
                // first string passed to I2.l_2 below.
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17bdb00b2515f797b87b31a51c69f066')");
            }

            @Override
            public void dropAllTables(a_2 db) {
                // Only the entity tables are dropped; room_master_table stays.
                db.g("DROP TABLE IF EXISTS `PlaceHistory`");
                db.g("DROP TABLE IF EXISTS `StopHistory`");
                db.g("DROP TABLE IF EXISTS `RouteHistory`");
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    AppDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onCreate(a_2 db) {
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    AppDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onOpen(a_2 db) {
                // mDatabase is set before the invalidation tracker is initialised with the same
                // db.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    AppDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onPostMigrate(a_2 db) {
            }

            @Override
            public void onPreMigrate(a_2 db) {
                b0_2.l(db);
            }

            @Override
            public s_2 onValidateSchema(a_2 db) {
                // These columns and indexes must match the CREATE statements above exactly. Any
                // difference from what e.a reads back from db makes validation fail, and the
                // message carries both descriptions.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new o0.a_2("id", "INTEGER", false, 1, null, 1));
                hashMap.put("name", new o0.a_2("name", "TEXT", true, 0, null, 1));
                hashMap.put("detail", new o0.a_2("detail", "TEXT", true, 0, null, 1));
                hashMap.put("mapLocation", new o0.a_2("mapLocation", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(3);
                hashSet2.add(new d_2("index_PlaceHistory_name", false, Arrays.asList("name")));
                hashSet2.add(new d_2("index_PlaceHistory_detail", false, Arrays.asList("detail")));
                hashSet2.add(new d_2("index_PlaceHistory_mapLocation", true, Arrays.asList("mapLocation")));
                e placeHistoryInfo = new e("PlaceHistory", hashMap, hashSet, hashSet2);
                e placeHistoryFound = e.a(db, "PlaceHistory");
                // Tables are checked in order and the first mismatch returns at once, so later
                // tables are not reported.
                if (!placeHistoryInfo.equals(placeHistoryFound)) {
                    return new s_2(false, "PlaceHistory(th.go.pridarix.namtang.data.local.entity.PlaceHistory).\n Expected:\n" + placeHistoryInfo + "\n Found:\n" + placeHistoryFound);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("id", new o0.a_2("id", "INTEGER", false, 1, null, 1));
                hashMap2.put("name", new o0.a_2("name", "TEXT", true, 0, null, 1));
                hashMap2.put("detail", new o0.a_2("detail", "TEXT", true, 0, null, 1));
                hashMap2.put("mapLocation", new o0.a_2("mapLocation", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(3);
                hashSet4.add(new d_2("index_StopHistory_name", false, Arrays.asList("name")));
                hashSet4.add(new d_2("index_StopHistory_detail", false, Arrays.asList("detail")));
                hashSet4.add(new d_2("index_StopHistory_mapLocation", true, Arrays.asList("mapLocation")));
                e stopHistoryInfo = new e("StopHistory", hashMap2, hashSet3, hashSet4);
                e stopHistoryFound = e.a(db, "StopHistory");
                if (!stopHistoryInfo.equals(stopHistoryFound)) {
                    return new s_2(false, "StopHistory(th.go.pridarix.namtang.data.local.entity.StopHistory).\n Expected:\n" + stopHistoryInfo + "\n Found:\n" + stopHistoryFound);
                }
                HashMap hashMap3 = new HashMap(5);
                hashMap3.put("id", new o0.a_2("id", "INTEGER", false, 1, null, 1));
                hashMap3.put("tripId", new o0.a_2("tripId", "INTEGER", true, 0, null, 1));
                hashMap3.put("name", new o0.a_2("name", "TEXT", true, 0, null, 1));
                hashMap3.put("detail", new o0.a_2("detail", "TEXT", true, 0, null, 1));
                hashMap3.put("iconUrl", new o0.a_2("iconUrl", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(4);
                hashSet6.add(new d_2("index_RouteHistory_tripId", true, Arrays.asList("tripId")));
                hashSet6.add(new d_2("index_RouteHistory_name", false, Arrays.asList("name")));
                hashSet6.add(new d_2("index_RouteHistory_detail", false, Arrays.asList("detail")));
                hashSet6.add(new d_2("index_RouteHistory_iconUrl", false, Arrays.asList("iconUrl")));
                e routeHistoryInfo = new e("RouteHistory", hashMap3, hashSet5, hashSet6);
                e routeHistoryFound = e.a(db, "RouteHistory");
                if (!routeHistoryInfo.equals(routeHistoryFound)) {
                    return new s_2(false, "RouteHistory(th.go.pridarix.namtang.data.local.entity.RouteHistory).\n Expected:\n" + routeHistoryInfo + "\n Found:\n" + routeHistoryFound);
                }
                // Reached only when all three tables match.
                return new s_2(true, null);
            }
        };
        // The first hash must equal the one inserted into room_master_table.
        I2.l_2 openHelperCallback = new I2.l_2(configuration, callback, "17bdb00b2515f797b87b31a51c69f066", "24138b39fa56b073f6475c5e292de698");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context throws before any helper is built.
        if (context != null) {
            return configuration.a.b(new K_2(context, str, openHelperCallback));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<e3.a_2> getAutoMigrations(Map<Class<Object>, Object> map) {
        // No automatic migrations: the list is always empty.
        return Arrays.asList(new e3.a_2[0]);
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PlaceHistoryDao.class, PlaceHistoryDao_Impl.getRequiredConverters());
        hashMap.put(RouteHistoryDao.class, RouteHistoryDao_Impl.getRequiredConverters());
        hashMap.put(StopHistoryDao.class, StopHistoryDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public PlaceHistoryDao placeHistoryDao() {
        PlaceHistoryDao placeHistoryDao_Impl;
        // Double-checked lazy creation. The lock is taken only while the DAO is unset, and the
        // re-check inside it keeps concurrent callers from building two instances.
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
        // Same double-checked creation as placeHistoryDao.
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
        // Blocking work, so callers must be off the main thread.
        super.assertNotMainThread();
        a_2 db = super.getOpenHelper().C();
        try {
            // setTransactionSuccessful is reached only if all three deletes succeed; otherwise
            // ending the transaction discards them.
            super.beginTransaction();
            db.g("DELETE FROM `PlaceHistory`");
            db.g("DELETE FROM `StopHistory`");
            db.g("DELETE FROM `RouteHistory`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws. The checkpoint and VACUUM come after endTransaction
            // because SQLite cannot VACUUM inside a transaction.
            super.endTransaction();
            // Only the checkpoint's side effect is wanted, so the cursor is closed at once.
            db.E("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.T()) {
                db.g("VACUUM");
            }
        }
    }

    @Override
    public l_2 createInvalidationTracker() {
        // Tracks the same three table names created above.
        return new l_2(this, new HashMap(0), new HashMap(0), "PlaceHistory", "StopHistory", "RouteHistory");
    }

    @Override
    public StopHistoryDao stopHistoryDao() {
        StopHistoryDao stopHistoryDao_Impl;
        // Same double-checked creation as placeHistoryDao.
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
