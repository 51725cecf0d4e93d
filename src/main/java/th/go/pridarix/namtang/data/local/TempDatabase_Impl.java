/*
 * Builds the Room database behind one FavoritePlace table and hands out its FavoriteDao.
 * createOpenHelper wraps a version-1 delegate in a RoomOpenHelper and gets the open helper from
 * the configured factory. The delegate creates and drops the table, checks an existing file's
 * schema column by column, and on open stores the connection and prepares invalidation tracking.
 * The DAO is built lazily, once under the instance lock. clearAllTables empties the table in a
 * transaction, then checkpoints and vacuums.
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

import th.go.pridarix.namtang.data.local.dao.FavoriteDao;
import th.go.pridarix.namtang.data.local.dao.FavoriteDao_Impl;

public final class TempDatabase_Impl extends TempDatabase {
    /**
     * The field starts null and is set once by favorite. Because it is volatile, that write is
     * seen by the getter's first check, which runs without the lock.
     */
    private volatile FavoriteDao _favoriteDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Here id is a declared NOT NULL primary key without AUTOINCREMENT, and every
                // other column may hold null. The table has no indexes.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritePlace` (`id` INTEGER NOT NULL, `poiId` TEXT, `name` TEXT, `address` TEXT, `lat` REAL, `lon` REAL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is replaced on every run. This hash must equal the first string passed to
                // RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '482acc2813c51f07c061f7cd0919bc8e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `FavoritePlace`");
                if (TempDatabase_Impl.this.mCallbacks != null && TempDatabase_Impl.this.mCallbacks.size() > 0) {
                    TempDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (TempDatabase_Impl.this.mCallbacks != null && TempDatabase_Impl.this.mCallbacks.size() > 0) {
                    TempDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before internalInitInvalidationTracker runs, so the
                // tracker is set up against this open database.
                TempDatabase_Impl.this.mDatabase = db;
                TempDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TempDatabase_Impl.this.mCallbacks != null && TempDatabase_Impl.this.mCallbacks.size() > 0) {
                    TempDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Before any migration, Room's FTS sync triggers are dropped; onPostMigrate adds
                // nothing afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(6);
                // id is expected with notNull true as primary-key column 1, unlike the history
                // tables, because its CREATE statement declares NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("poiId", new TableInfo.Column("poiId", "TEXT", false, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                hashMap.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                hashMap.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, 1));
                // The two empty sets mean the table expects no foreign keys and no indexes.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo favoritePlaceInfo = new TableInfo("FavoritePlace", hashMap, hashSet, hashSet2);
                TableInfo favoritePlaceFound = TableInfo.read(db, "FavoritePlace");
                // Any difference from what TableInfo.read reads back from db fails validation, and the
                // message carries both descriptions.
                if (!favoritePlaceInfo.equals(favoritePlaceFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoritePlace(th.go.pridarix.namtang.data.remote.model.FavoritePlace).\n Expected:\n" + favoritePlaceInfo + "\n Found:\n" + favoritePlaceFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first hash must equal the one written to row 42; the second is the legacy hash that
        // RoomOpenHelper also accepts.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, callback, "482acc2813c51f07c061f7cd0919bc8e", "00c4c7d0c89152877755d13250731de4");
        Context context = configuration.context;
        String str = configuration.name;
        // A null context throws IllegalArgumentException before the factory is called.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public FavoriteDao favorite() {
        FavoriteDao favoriteDao_Impl;
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        // Double-checked: if two threads both saw null, the check inside the lock still lets only
        // one FavoriteDao_Impl be created.
        synchronized (this) {
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDao_Impl(this);
            }
            favoriteDao_Impl = this._favoriteDao;
        }
        return favoriteDao_Impl;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread before the connection is opened.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `FavoritePlace`");
            super.setTransactionSuccessful();
        } finally {
            // This runs in finally even if the DELETE throws. VACUUM is skipped while a
            // transaction is still open, since SQLite rejects it there.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The tracker follows only FavoritePlace; the empty maps mean no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "FavoritePlace");
    }
}
