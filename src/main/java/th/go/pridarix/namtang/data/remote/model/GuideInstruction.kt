/*
 * Holds one step of a route guide as parsed from JSON and lets it move between Android components
 * as a Parcel. Gson fills each property from the key named in its field annotation. writeToParcel
 * and the Parcel constructor write and rebuild the same twenty values in one fixed order. The
 * CREATOR companion is what the platform calls to rebuild instances, so all three must change
 * together whenever a property is added, removed or reordered.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except useColorAsBg is nullable, so any key may be absent from the JSON. interval
 * is the only var, so it alone can change after construction.
 */
class GuideInstruction(
    @field:b_2("text") val instructionText: String?,
    @field:b_2("distance") val instructionDistance: Int?,
    @field:b_2("interval") var interval: Int?,
    @field:b_2("turnText") val turnText: String?,
    @field:b_2("useTaxi") val useTaxi: Boolean?,
    @field:b_2("stopId") val stopId: Int?,
    @field:b_2("stopLocation") val stopLocation: Location?,
    @field:b_2("stopIconUrl") val stopIconUrl: String?,
    @field:b_2("stopIconUrlHD") val stopIconUrlHD: String?,
    @field:b_2("stopIconUrlExtra") val stopIconUrlExtra: String?,
    @field:b_2("stopPinImageUrl") val stopPinImageUrl: String?,
    @field:b_2("stopPinImageUrlHD") val stopPinImageUrlHD: String?,
    @field:b_2("tripId") val tripId: Int?,
    @field:b_2("tripAirCondition") val tripAirCondition: Boolean?,
    @field:b_2("stopCount") val stopCount: Int?,
    @field:b_2("routeColor") val routeColor: String?,
    @field:b_2("tripHeadsign") val tripHeadsign: String?,
    @field:b_2("fee") val fee: Double?,
    @field:b_2("waitTime") val waitTime: Double?,
    @field:b_2("useColorAsBg") val useColorAsBg: Boolean = false,
    ) : Parcelable {

    override fun describeContents() = 0
    /**
     * Nullable numbers and booleans go through writeValue, which records a type tag so that a null
     * survives the round trip. Strings use writeString, and the location is written as a nested
     * Parcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(instructionText)
        writeValue(instructionDistance)
        writeValue(interval)
        writeString(turnText)
        writeValue(useTaxi)
        writeValue(stopId)
        writeParcelable(stopLocation, flags)
        writeString(stopIconUrl)
        writeString(stopIconUrlHD)
        writeString(stopIconUrlExtra)
        writeString(stopPinImageUrl)
        writeString(stopPinImageUrlHD)
        writeValue(tripId)
        writeValue(tripAirCondition)
        writeValue(stopCount)
        writeString(routeColor)
        writeString(tripHeadsign)
        writeValue(fee)
        writeValue(waitTime)
        writeValue(useColorAsBg)
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; one mismatch shifts every
     * later read onto the wrong value. The as? casts turn a written null back into null.
     */
    constructor(parcel: Parcel) : this(
        instructionText = parcel.readString(),
        instructionDistance = parcel.readValue(Int::class.java.classLoader) as? Int,
        interval = parcel.readValue(Int::class.java.classLoader) as? Int,
        turnText = parcel.readString(),
        useTaxi = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        stopId = parcel.readValue(Int::class.java.classLoader) as? Int,
        stopLocation = parcel.readParcelable(Location::class.java.classLoader),
        stopIconUrl = parcel.readString(),
        stopIconUrlHD = parcel.readString(),
        stopIconUrlExtra = parcel.readString(),
        stopPinImageUrl = parcel.readString(),
        stopPinImageUrlHD = parcel.readString(),
        tripId = parcel.readValue(Int::class.java.classLoader) as? Int,
        tripAirCondition = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        stopCount = parcel.readValue(Int::class.java.classLoader) as? Int,
        routeColor = parcel.readString(),
        tripHeadsign = parcel.readString(),
        fee = parcel.readValue(Double::class.java.classLoader) as? Double,
        waitTime = parcel.readValue(Double::class.java.classLoader) as? Double,
        useColorAsBg = parcel.readValue(Boolean::class.java.classLoader) as Boolean,
    )

    companion object CREATOR : Parcelable.Creator<GuideInstruction> {
        override fun createFromParcel(parcel: Parcel) = GuideInstruction(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GuideInstruction>(size)
    }
}
