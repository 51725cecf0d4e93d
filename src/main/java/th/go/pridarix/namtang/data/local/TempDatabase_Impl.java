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

import o0.e;

import q0.a_2;
import q0.b_2;

import th.go.pridarix.namtang.data.local.dao.FavoriteDao;
import th.go.pridarix.namtang.data.local.dao.FavoriteDao_Impl;

/**
 * Database with the single FavoritePlace table. Its CREATE statement, the expected schema and the
 * tracked table name must describe the same table.
 */
public final class TempDatabase_Impl extends TempDatabase {
    /**
     * Volatile so that the unlocked first read in favorite sees a fully built instance.
     */
    private volatile FavoriteDao _favoriteDao;

    @Override
    public b_2 createOpenHelper(c configuration) {
        r_2 callback = new r_2(1) {
            @Override
            public void createAllTables(a_2 db) {
                // id is the NOT NULL primary key without AUTOINCREMENT, and every other column may
                // hold null.
                db.g("CREATE TABLE IF NOT EXISTS `FavoritePlace` (`id` INTEGER NOT NULL, `poiId` TEXT, `name` TEXT, `address` TEXT, `lat` REAL, `lon` REAL, PRIMARY KEY(`id`))");
                db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is replaced on every run. This hash must equal the first string passed to
                // I2.l_2 below.
                db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '482acc2813c51f07c061f7cd0919bc8e')");
            }

            @Override
            public void dropAllTables(a_2 db) {
                db.g("DROP TABLE IF EXISTS `FavoritePlace`");
                if (TempDatabase_Impl.this.mCallbacks != null && TempDatabase_Impl.this.mCallbacks.size() > 0) {
                    TempDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onCreate(a_2 db) {
                if (TempDatabase_Impl.this.mCallbacks != null && TempDatabase_Impl.this.mCallbacks.size() > 0) {
                    TempDatabase_Impl.this.mCallbacks.get(0).getClass();
                    throw new ClassCastException();
                }
            }

            @Override
            public void onOpen(a_2 db) {
                TempDatabase_Impl.this.mDatabase = db;
                TempDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TempDatabase_Impl.this.mCallbacks != null && TempDatabase_Impl.this.mCallbacks.size() > 0) {
                    TempDatabase_Impl.this.mCallbacks.get(0).getClass();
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
                // The expected columns must match the CREATE statement above, with only id
                // non-null. No indexes are created, so nothing is added to either set.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new o0.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("poiId", new o0.a_2("poiId", "TEXT", false, 0, null, 1));
                hashMap.put("name", new o0.a_2("name", "TEXT", false, 0, null, 1));
                hashMap.put("address", new o0.a_2("address", "TEXT", false, 0, null, 1));
                hashMap.put("lat", new o0.a_2("lat", "REAL", false, 0, null, 1));
                hashMap.put("lon", new o0.a_2("lon", "REAL", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                e favoritePlaceInfo = new e("FavoritePlace", hashMap, hashSet, hashSet2);
                e favoritePlaceFound = e.a(db, "FavoritePlace");
                // Any difference from what e.a reads back from db fails validation, and the
                // message carries both descriptions.
                if (!favoritePlaceInfo.equals(favoritePlaceFound)) {
                    return new s_2(false, "FavoritePlace(th.go.pridarix.namtang.data.remote.model.FavoritePlace).\n Expected:\n" + favoritePlaceInfo + "\n Found:\n" + favoritePlaceFound);
                }
                return new s_2(true, null);
            }
        };
        I2.l_2 openHelperCallback = new I2.l_2(configuration, callback, "482acc2813c51f07c061f7cd0919bc8e", "00c4c7d0c89152877755d13250731de4");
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
        return Arrays.asList(new e3.a_2[0]);
    }

    @Override
    public FavoriteDao favorite() {
        FavoriteDao favoriteDao_Impl;
        // Double-checked lazy creation. The re-check under the lock keeps concurrent callers from
        // building two DAOs.
        if (this._favoriteDao != null) {
            return this._favoriteDao;
        }
        synchronized (this) {
            if (this._favoriteDao == null) {
                this._favoriteDao = new FavoriteDao_Impl(this);
            }
            favoriteDao_Impl = this._favoriteDao;
        }
        return favoriteDao_Impl;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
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
        // Blocking work, so callers must be off the main thread.
        super.assertNotMainThread();
        a_2 db = super.getOpenHelper().C();
        try {
            super.beginTransaction();
            db.g("DELETE FROM `FavoritePlace`");
            // Reached only if the delete succeeds; otherwise ending the transaction discards it.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws. The checkpoint and VACUUM follow endTransaction
            // because SQLite cannot VACUUM inside a transaction.
            super.endTransaction();
            db.E("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.T()) {
                db.g("VACUUM");
            }
        }
    }

    @Override
    public l_2 createInvalidationTracker() {
        // Tracks only FavoritePlace, the one table created above.
        return new l_2(this, new HashMap(0), new HashMap(0), "FavoritePlace");
    }
}
