/*
 * Reads, inserts and clears FavoritePlace rows, matching single rows by poiId.
 */
package th.go.pridarix.namtang.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import th.go.pridarix.namtang.data.remote.model.FavoritePlace

@Dao
interface FavoriteDao {

    @Query("SELECT * FROM FavoritePlace")
    fun get(): LiveData<*>

    @Query("SELECT * FROM FavoritePlace WHERE poiId = :id")
    fun get(id:String): FavoritePlace

    @Query("DELETE FROM FavoritePlace")
    fun clean(): Unit

    /**
     * With no conflict strategy, Room's default aborts the insert when a row collides with an
     * existing primary key.
     */
    @Insert
    fun add(list: List<FavoritePlace>): Unit

    /**
     * Observable form of get(id): the LiveData emits again whenever the FavoritePlace table
     * changes.
     */
    @Query("SELECT * FROM FavoritePlace WHERE poiId = :id")
    fun favorite(id: String): LiveData<*>
}
