/*
 * Passes route-history inserts, reads and a full delete straight to the route-history DAO in
 * AppDatabase. Unlike PlaceHistoryRepository, deleting here leaves stop history alone.
 */
package th.go.pridarix.namtang.data.repository

import th.go.pridarix.namtang.data.local.AppDatabase
import th.go.pridarix.namtang.data.local.entity.RouteHistory

class RouteHistoryRepository(private val appDatabase: AppDatabase) {
    fun insertIntoHistory(routeHistory: RouteHistory) {
        appDatabase.routeHistoryDao().insert(routeHistory)
    }

    fun getAll() = appDatabase.routeHistoryDao().getAll()

    fun deleteAllFromHistory() {
        appDatabase.routeHistoryDao().deleteAll()
    }
}
