/*
 * Parcelable trip entry that extends BaseObservable directly, not BaseListViewModel, so it has no
 * view type. It can only be built from a Parcel, which supplies id, name, subtitle and detail.
 * writeToParcel writes them back in that same order.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import i8.TripItemCreator

class TripItem(parcel: Parcel) : BaseObservable(), Parcelable {
    /**
     * Property initialisers run from top to bottom, so this declaration order is the read order,
     * and it must match writeToParcel.
     */
    val id: Int = parcel.readInt()
    val name: String? = parcel.readString()
    val subtitle: String? = parcel.readString()
    val detail: String? = parcel.readString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeString(name)
        p0.writeString(subtitle)
        p0.writeString(detail)
    }

    companion object {
        @JvmField
        val CREATOR = TripItemCreator()
    }
}
