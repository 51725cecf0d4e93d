/*
 * Routes place-history and stop-history reads and writes to their DAOs in AppDatabase.
 * deleteAllFromHistory clears both histories together, so calling it also wipes stop history.
 */
package th.go.pridarix.namtang.data.repository

import th.go.pridarix.namtang.data.local.AppDatabase
import th.go.pridarix.namtang.data.local.entity.PlaceHistory
import th.go.pridarix.namtang.data.local.entity.StopHistory

class PlaceHistoryRepository(private val appDatabase: AppDatabase) {
    fun insertIntoHistory(placeHistory: PlaceHistory) {
        appDatabase.placeHistoryDao().insert(placeHistory)
    }

    fun getAll() = appDatabase.placeHistoryDao().getAll()

    fun deleteAllFromHistory() {
        appDatabase.placeHistoryDao().deleteAll()
        appDatabase.stopHistoryDao().clean()
    }


    fun getStop() = appDatabase.stopHistoryDao().get()

    fun add(dao: StopHistory) {
        appDatabase.stopHistoryDao().add(dao)
    }
}
