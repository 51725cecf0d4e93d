/*
 * Carries one trip parsed by Gson, bundling its headsign, name and route names with nested
 * Vehicle, Stop, Location, GpsLocation and GpsPin values. Stops, the ordered shapeGeom points and
 * the GPS positions arrive as three separate lists, while route color, color and icon fields set
 * how the trip is drawn. Only hasGps and useIcon are non-null, each declared with a default of
 * false; every other field, including waitTime, the accessibility flags and bookingLink, may be
 * null, so callers must check each one before use.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class TripData(
        @SerializedName("tripId")
        val tripId: Int?,

        @SerializedName("tripHeadsign")
        val tripHeadsign: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("routeShortName")
        val routeShortName: String?,

        @SerializedName("routeLongName")
        val routeLongName: String?,

        @SerializedName("pinImageUrl")
        val pinImageUrl: String?,

        @SerializedName("pinImageUrlHD")
        val pinImageUrlHD: String?,

        @SerializedName("vehicleSubType")
        val vehicleSubType: String?,

        @SerializedName("vehicleList")
        val vehicleList: List<Vehicle>?,

        @SerializedName("stopList")
        val stopList: List<Stop>?,

        //Polyline
        @SerializedName("shapeGeom")
        val shapeGeom: List<Location>?,

        @SerializedName("gpsList")
        val gpsList: List<GpsLocation>?,

        @SerializedName("hasGps")
        val hasGps: Boolean = false,

        @SerializedName("gpsPin")
        val gpsPin: GpsPin?,

        //Polyline config
        @SerializedName("routeColor")
        val routeColor: String?,

        @SerializedName("color")
        val color: String?,

        @SerializedName("iconUrl")
        val iconUrl: String?,

        @SerializedName("useIcon")
        val useIcon: Boolean = false,

        @SerializedName("iconUrlHD")
        val iconUrlHD: String?,

        @SerializedName("waitTime")
        val waitTime: Long?,

        @SerializedName("wheelchairAccessible")
        val wheelchairAccessible: Boolean?,

        @SerializedName("airCondition")
        val airCondition: Boolean?,

        @SerializedName("bookingLink")
        val bookingLink: String?,
)
