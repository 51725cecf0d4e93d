/*
 * Converts MapLocation to and from JSON text with Gson so Room can store it in a single column.
 * Each call builds its own Gson instance.
 */
package th.go.pridarix.namtang.data.local.entity

import com.google.gson.Gson as k_2
import androidx.room.TypeConverter
import com.synera.api.type.MapLocation

class PlaceHistoryConverter {

    companion object {

        @TypeConverter
        @JvmStatic fun stringToMapLocation(string: String): MapLocation {
            // The !! turns a null Gson result into a NullPointerException rather than handing null
            // to Room.
            return k_2().fromJson(string, MapLocation::class.java)!! as MapLocation
        }

        @TypeConverter
        @JvmStatic fun fromMapLocation(mapLocation: MapLocation): String {
            val gson = k_2()
            return gson.toJson(mapLocation)!!
        }
    }
}
