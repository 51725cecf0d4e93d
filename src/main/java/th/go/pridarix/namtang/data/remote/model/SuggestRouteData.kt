/*
 * Carries one route suggestion parsed by Gson: short and long route names, the trip id it refers
 * to, two icon URLs and a color string, all nullable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class SuggestRouteData(
    @SerializedName("routeShortName")
    val routeShortName : String?,

    @SerializedName("routeLongName")
    val routeLongName : String?,

    @SerializedName("tripId")
    val tripId : Int?,

    @SerializedName("iconUrl")
    val iconUrl : String?,

    @SerializedName("iconUrlHD")
    val iconUrlHD : String?,

    @SerializedName("routeColor")
    val routeColor : String?
)
