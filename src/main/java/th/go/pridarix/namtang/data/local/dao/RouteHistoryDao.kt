/*
 * Saves, lists and wipes RouteHistory rows.
 */
package th.go.pridarix.namtang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import th.go.pridarix.namtang.data.local.entity.RouteHistory

@Dao
interface RouteHistoryDao {

    /**
     * A row with an existing id replaces the stored row, and a null id gets a fresh generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(routeHistory: RouteHistory) : Unit

    /**
     * Returns the newest rows first by id, limited to 100. Rows beyond that stay in the table.
     */
    @Query("SELECT * FROM RouteHistory ORDER BY id DESC LIMIT 100")
    fun getAll(): List<RouteHistory>

    @Query("DELETE FROM RouteHistory")
    fun deleteAll() : Unit

}
