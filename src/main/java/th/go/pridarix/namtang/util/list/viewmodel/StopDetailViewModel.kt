package th.go.pridarix.namtang.util.list.viewmodel

import android.os.Parcel
import android.os.Parcelable
import i8.StopDetailViewModelCreator

class StopDetailViewModel @JvmOverloads constructor(val id: Int, val name: String?, val code: Int? = null, val routeId: Int? = null,
                          val order: Int? = null, val zone: Int? = null,
                          val phone: String? = null, val address: String? = null,
                          val note: String? = null, val imageUrl: String? = null,
                          val website: String? = null, val distance: Int? = null, val children: List<String>? = null)
    : BaseListViewModel(11), Parcelable {

    /**
     * isExpanded is not written to the parcel, so it resets to false after restoring.
     */
    var isExpanded = false

    /**
     * A walk (viewType 1) or taxi (viewType 2) row of the guide's steps, with the walk lines as
     * children.
     */
    constructor(viewType: Int, text: String?, walkInstructions: List<String>? = null) :
            this(viewType, text, children = walkInstructions)

    /*
     * The guide's names for a trip-leg row (viewType 0), in the order RouteGuideViewModel builds it:
     * (mode, text, tripId, fromStopId, toStopId, stopCount, routeName, iconPath, routeColor,
     * headsign, next stop name, interval).
     */
    val mode: Int get() = id
    val tripId: Int? get() = code
    val fromStopId: Int? get() = routeId
    val toStopId: Int? get() = order
    val stopCount: Int? get() = zone
    val routeName: String? get() = phone
    val iconPath: String? get() = address
    val routeColor: String? get() = note
    val headsign: String? get() = imageUrl
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable numbers use writeValue so that null is kept. children is never written, so the
     * creator must read exactly these fields in this order.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(id)
        p0.writeString(name)
        p0.writeValue(code)
        p0.writeValue(routeId)
        p0.writeValue(order)
        p0.writeValue(zone)
        p0.writeString(phone);
        p0.writeString(address);
        p0.writeString(note);
        p0.writeString(imageUrl);
        p0.writeString(website)
        p0.writeValue(distance);
    }

    companion object {
        @JvmField
        val CREATOR = StopDetailViewModelCreator()
    }
}
