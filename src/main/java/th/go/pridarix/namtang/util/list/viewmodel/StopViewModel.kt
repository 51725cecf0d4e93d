/*
 * Stop row with view type 10. The primary constructor sets every value, and the two shorter ones
 * fill in defaults for count, code, selection and sequence. Only a change to sequence notifies
 * bound views. writeToParcel covers the constructor values only.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import android.os.Parcel
import android.os.Parcelable
import i8.StopViewModelCreator
import th.go.pridarix.namtang.data.remote.model.GuideInstruction
import th.go.pridarix.namtang.data.remote.model.Location

class StopViewModel(
    val id: Int?, var stopType: Int, val name: String?, val imageSource: String,
    val location: Location?, var count: Int?, val code: String?, var selected: Boolean, sequence: Int
)
    : BaseListViewModel(10), Parcelable {

    var line: String? = null
    /** The stop's own (special) pin image, when the trip gives one. */
    @JvmField
    var pinImageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    /**
     * The setter passes a fixed data-binding property id so bound views refresh.
     */
    var sequence: Int = sequence
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }
    /**
     * Stop with a given type: count and code are null, it starts unselected, and sequence is 0.
     */
    constructor(id: Int?, stopType: Int, name: String?, imageSource: String, location: Location?) : this (
            id, stopType, name, imageSource, location,
            null, null, false, 0
    )

    /**
     * Stop type fixed at 1, unselected, with sequence 0.
     */
    constructor(id: Int?, name: String?, imageSource: String, location: Location?,
                count: Int?, code: String?) : this(id, 1, name, imageSource, location, count, code, false, 0)

    /**
     * Mutable and starts empty. writeToParcel leaves it out, and it also leaves out line, title,
     * subtitle and pinImageUrl.
     */
    val children: MutableList<GuideInstruction> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeValue(id)
        p0.writeInt(stopType)
        p0.writeString(name)
        p0.writeString(imageSource)
        p0.writeParcelable(location, p1)
        p0.writeValue(count)
        p0.writeString(code)
        p0.writeByte((if (selected) 1 else 0).toByte())
        p0.writeInt(sequence)
    }

    companion object {
        @JvmField
        val CREATOR = StopViewModelCreator()
    }
}
