/*
 * In-memory Room database holding FavoritePlace rows, reached through FavoriteDao and built by
 * LocalModule.
 */
package th.go.pridarix.namtang.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import th.go.pridarix.namtang.data.local.dao.FavoriteDao
import th.go.pridarix.namtang.data.remote.model.FavoritePlace

@Database(entities = [FavoritePlace::class], version = 1)
abstract class TempDatabase : RoomDatabase() {

    abstract fun favorite(): FavoriteDao

}
