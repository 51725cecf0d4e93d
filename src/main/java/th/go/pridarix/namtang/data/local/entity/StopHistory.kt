/*
 * Room row for one remembered stop. A null id makes SQLite generate the key, and mapLocation is
 * saved as JSON text via PlaceHistoryConverter.
 */
package th.go.pridarix.namtang.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.synera.api.type.MapLocation

@Entity(tableName = "StopHistory")
data class StopHistory (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long?,

    @ColumnInfo(name = "name")
    var name: String = "",

    @ColumnInfo(name = "detail")
    var detail: String = "",

    @ColumnInfo(name = "mapLocation")
    var mapLocation: MapLocation,
)
