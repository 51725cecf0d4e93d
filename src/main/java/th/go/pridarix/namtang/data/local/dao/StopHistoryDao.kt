/*
 * Lists, adds and wipes StopHistory rows.
 */
package th.go.pridarix.namtang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import th.go.pridarix.namtang.data.local.entity.StopHistory

@Dao
interface StopHistoryDao {

    /**
     * Returns the newest rows first by generated id, capped at 100.
     */
    @Query("SELECT * FROM StopHistory ORDER BY id DESC LIMIT 100")
    fun get(): List<StopHistory>

    @Query("DELETE FROM StopHistory")
    fun clean(): Unit

    /**
     * Uses Room's default abort strategy. With a null id, each call appends a new row.
     */
    @Insert
    fun add(dao: StopHistory): Unit
}
