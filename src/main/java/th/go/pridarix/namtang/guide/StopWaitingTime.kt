/*
 * Holds a stop's minimum and maximum waiting times and an optional current waiting time, and
 * writes them to a Parcel. Rebuilding an instance from a Parcel is handled by the CREATOR object.
 */
package th.go.pridarix.namtang.guide

import android.os.Parcel
import android.os.Parcelable
import app.guide.callbacks.StopWaitingTimeCreator

class StopWaitingTime(
    @JvmField val minWaitingTime: Int,
    @JvmField val maxWaitingTime: Int,
    @JvmField var currentWaitingTime: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minWaitingTime)
        parcel.writeInt(maxWaitingTime)
        // writeValue is used so a null current time can be written. The write order is min, max,
        // current, and the reader must follow that order.
        parcel.writeValue(currentWaitingTime)
    }

    companion object {
        @JvmField
        val CREATOR = StopWaitingTimeCreator()
    }

}
