/*
 * Carries one stop parsed from JSON by Gson: its id, name, location and an optional
 * high-resolution pin image URL that defaults to null.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class Stop(
    @SerializedName("stopId")
    val stopId : Int?,

    @SerializedName("stopName")
    val stopName : String?,

    @SerializedName("location")
    val location : Location?,

    @SerializedName("specialPinImageUrlHD")
    val specialPinImageUrlHD : String? = null
)
