/*
 * Nearby row with view type 0. It writes its fields in a fixed order for NearViewModelCreator to
 * read back.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import android.os.Parcel
import android.os.Parcelable
import i8.NearViewModelCreator
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.data.remote.model.PassingTrip

class NearViewModel(val id: Int, val name: String?, val count: Int?,
                    val location: Location?, val items: List<PassingTrip>?,
                    val path: String?, val extra: String?, val flag: Boolean)
    : BaseListViewModel(0), Parcelable {

    /**
     * Always puts the API base in front of path, with none of the http checks that
     * RouteResultViewModel and SuggestViewModel make.
     */
    fun getFullUrl(): String {

        return "https://transit-api.example/$path"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // writeValue lets count be null, which writeInt could not.
        dest.writeValue(count)
        dest.writeParcelable(location, flags)
        dest.writeTypedList(items)
        dest.writeString(path)
        dest.writeString(extra)
        dest.writeByte((if (flag) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR = NearViewModelCreator()
    }
}
