/*
 * Base for every list row model here: viewType tells the rows apart, BaseObservable lets bound
 * views watch for changes, and only viewType is parcelled at this level.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import i8.BaseListViewModelCreator

open class BaseListViewModel(val viewType: Int) : BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = BaseListViewModelCreator()
    }
}
