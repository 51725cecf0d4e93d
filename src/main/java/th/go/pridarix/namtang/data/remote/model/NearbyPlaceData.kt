/*
 * Describes one nearby stop returned by the server: its id, name, position, travel time, the trips
 * passing it, and icon and pin image URLs in normal and HD forms, including a selected-state pin.
 * Only stopId is non-nullable, and unlike the guide step the class is not Parcelable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

class NearbyPlaceData(
    @field:b_2("id") val stopId: Int,
    @field:b_2("name") val stopName: String?,
    @field:b_2("detail") val detail: String?,
    @field:b_2("location") val location: Location?,
    @field:b_2("travelTime") val travelTime: Int?,
    @field:b_2("passingTrips") val passingTrips: List<PassingTrip>?,
    @field:b_2("iconUrl") val iconUrl: String?,
    @field:b_2("iconUrlHD") val iconUrlHD: String?,
    @field:b_2("pinImageUrl") val pinImageUrl: String?,
    @field:b_2("pinImageUrlHD") val pinImageUrlHD: String?,
    @field:b_2("pinSelectedImageUrl") val pinSelectedImageUrl: String?,
    @field:b_2("pinSelectedImageUrlHD") val pinSelectedImageUrlHD: String?,
)
