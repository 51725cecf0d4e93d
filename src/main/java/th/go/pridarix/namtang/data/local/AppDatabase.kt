/*
 * Room database stored in app.db that holds three history tables, for stops, routes and places,
 * each reached through its own DAO.
 */
package th.go.pridarix.namtang.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import th.go.pridarix.namtang.data.local.dao.PlaceHistoryDao
import th.go.pridarix.namtang.data.local.dao.RouteHistoryDao
import th.go.pridarix.namtang.data.local.dao.StopHistoryDao
import th.go.pridarix.namtang.data.local.entity.PlaceHistory
import th.go.pridarix.namtang.data.local.entity.PlaceHistoryConverter
import th.go.pridarix.namtang.data.local.entity.RouteHistory
import th.go.pridarix.namtang.data.local.entity.StopHistory

@Database(
    entities = [StopHistory::class, RouteHistory::class, PlaceHistory::class],
    version = 1,
    exportSchema = false
)
/**
 * Lets the MapLocation fields of PlaceHistory and StopHistory be stored as JSON text columns.
 */
@TypeConverters(
    PlaceHistoryConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun stopHistoryDao(): StopHistoryDao
    abstract fun routeHistoryDao(): RouteHistoryDao
    abstract fun placeHistoryDao(): PlaceHistoryDao

}
