/*
 * Holds a latitude and longitude pair read from the JSON keys lat and lon, and writes both to a
 * Parcel and reads them back in the same order, lat first.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable

class Location(@field:b_2("lat") val lat: Double, @field:b_2("lon") val lon: Double) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeValue(lat)
        parcel.writeValue(lon)
    }

    /**
     * Each read must yield a Double as written by writeToParcel, since as Double does not accept
     * null.
     */
    constructor(parcel: Parcel) : this(
        lat = parcel.readValue(Double::class.java.classLoader) as Double,
        lon = parcel.readValue(Double::class.java.classLoader) as Double
    )

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel) = Location(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }
}
