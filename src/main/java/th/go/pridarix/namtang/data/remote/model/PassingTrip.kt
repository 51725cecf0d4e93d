/*
 * Describes one trip passing a stop, parsed from JSON and passed between components as a Parcel,
 * where writeToParcel and the Parcel constructor must keep the same six-value order.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcel
import android.os.Parcelable

class PassingTrip(
  @field:b_2("tripId") val tripId: Int?,
  @field:b_2("name") val tripName: String?,
  @field:b_2("color") val tripColor: String?,
  @field:b_2("hasGps") val hasGps: Boolean?,
  @field:b_2("routeLongName") val routeLongName: String?,
  @field:b_2("tripHeadSign") val tripHeadSign: String?): Parcelable {
  override fun describeContents() = 0
  /**
   * The id and hasGps go through writeValue so nulls are tagged and restored, and the strings go
   * through writeString.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    parcel.writeValue(tripId)
    parcel.writeString(tripName)
    parcel.writeString(tripColor)
    parcel.writeValue(hasGps)
    parcel.writeString(routeLongName)
    parcel.writeString(tripHeadSign)
  }

  /**
   * Reads in write order; as? turns a stored null back into null.
   */
  constructor(parcel: Parcel) : this(
    tripId = parcel.readValue(Int::class.java.classLoader) as? Int,
    tripName = parcel.readString(),
    tripColor = parcel.readString(),
    hasGps = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    routeLongName = parcel.readString(),
    tripHeadSign = parcel.readString()
  )

  companion object CREATOR : Parcelable.Creator<PassingTrip> {
    override fun createFromParcel(parcel: Parcel) = PassingTrip(parcel)
    override fun newArray(size: Int) = arrayOfNulls<PassingTrip>(size)
  }
}
