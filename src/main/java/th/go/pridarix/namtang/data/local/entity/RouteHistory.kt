/*
 * Room row for one remembered route. tripId defaults to -1 and the text fields to empty strings,
 * and a null id is replaced by a generated key on insert.
 */
package th.go.pridarix.namtang.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RouteHistory")
data class RouteHistory (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long?,

    @ColumnInfo(name = "tripId")
    var tripId: Int = -1,

    @ColumnInfo(name = "name")
    var name: String = "",

    @ColumnInfo(name = "detail")
    var detail: String = "",

    @ColumnInfo(name = "iconUrl")
    var iconUrl: String = "",
)
