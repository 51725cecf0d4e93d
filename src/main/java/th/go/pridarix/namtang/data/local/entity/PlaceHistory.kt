/*
 * Room row for one remembered place. A null id lets SQLite assign the key on insert, and
 * mapLocation is stored as JSON through PlaceHistoryConverter.
 */
package th.go.pridarix.namtang.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.synera.api.type.MapLocation

@Entity(tableName = "PlaceHistory")
data class PlaceHistory (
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
