/*
 * Row model for one route option in a journey guide, with view type 6. It holds the path id, the
 * distances, the guide steps, price and interval, and builds the display strings for distance,
 * duration and a one-line summary. arrow and hasTaxi are mutable, and setting them through their
 * properties notifies bound views. All nine constructor values are parcelled in the same order
 * that the Parcel constructor reads them back.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import i8.GuideItemViewModelCreator
import locale.LocaleStrings
import th.go.pridarix.namtang.data.remote.model.GuideInstruction
import kotlin.math.ceil

class GuideItemViewModel(pathId: Int, fDistance: Double, tDistance: Double, guideList: List<GuideInstruction>?,
                         distance: Int, price: Double, interval: Int, arrow: Boolean, hasTaxi: Boolean)
    : BaseListViewModel(6), Parcelable {
    /**
     * Reads the nine values in the order writeToParcel writes them. Each boolean travels as one
     * byte, and any non-zero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createTypedArrayList(GuideInstruction.CREATOR),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()) {
    }

    private val _pathId: Int
    private val _fDistance: Double
    private val _tDistance: Double
    private val _guideList: List<GuideInstruction>?
    private val _distance: Int
    private val _price: Double
    private val _interval: Int
    private var _arrow: Boolean
    private var _hasTaxi: Boolean

    /**
     * Copies the constructor arguments into the backing fields that the getters and writeToParcel
     * use.
     */
    init {

        _pathId = pathId
        _distance = distance
        _interval = interval
        _price = price
        _guideList = guideList
        _fDistance = fDistance
        _tDistance = tDistance
        _arrow = arrow
        _hasTaxi = hasTaxi


    }

    /**
     * The placeholder from the no-argument constructor has pathId -1, so it is hidden but still
     * takes up its space in the layout.
     */
    fun getVisible(): Int {
        return if (pathId == -1) View.INVISIBLE else View.VISIBLE
    }

    var hasTaxi: Boolean
        get(): Boolean {
            return _hasTaxi
        }
        set(hasTaxi) {
            _hasTaxi = hasTaxi
            // Passes a fixed data-binding property id so that views bound to hasTaxi refresh.
            notifyPropertyChanged(4)
        }
    var arrow: Boolean
        get(): Boolean {
            return _arrow
        }
        set(arrow) {
            _arrow = arrow
            notifyPropertyChanged(1)
        }

    // Placeholder entry without a path
    constructor() : this(-1, 0.0, 0.0, emptyList(), 0, 0.0, 0, true, false)

    val fDistance: Double
        get() = _fDistance
    val tDistance: Double
        get() = _tDistance
    val pathId: Int
        get() = _pathId
    val guideList: List<GuideInstruction>?
        get() = _guideList
    /**
     * Treats _distance as metres. Below 100000 it rounds up to a tenth of a km: 1234 gives
     * ceil(12.34) = 13, shown as "1.3". From 100000 up it rounds up to whole km: 123400 gives
     * "124".
     */
    val distance: String
        get() = if (_distance < 100000) {
            (ceil(_distance.toDouble() / 100.0).toInt() / 10.0).toString()
        } else {
            ceil(_distance.toDouble() / 1000.0).toInt().toString()
        }

    val duration: String
        get() = LocaleStrings.formatDuration(getInterval())
    val description: String
        get() {
            // A trip price is shown only when at least one guide step has a tripId. A null or
            // empty guide list counts as no trip.
            val hasTrip = _guideList?.any { it.tripId != null } ?: false
            val duration = LocaleStrings.formatDuration(getInterval())
            val price = getPrice().toInt()
            // Drops a zero fraction, so 15.0 shows as "15" while 15.5 stays "15.5".
            val priceStr = if (getPrice() == price.toDouble()) price.toString() else getPrice().toString()
            // In English this gives "15 baht + Taxi/Others fee" with trips and taxi, "with
            // Taxi/Others fee" with taxi only, "15 baht" with trips only, and an empty string with
            // neither.
            val price2 =
                (if (hasTrip) LocaleStrings.localized("$priceStr บาท", "$priceStr baht") else "") + (if (_hasTaxi)
                    if (hasTrip) LocaleStrings.localized(" + ค่าแท็กซี่/อื่นๆ", " + Taxi/Others fee")
                    else LocaleStrings.localized("มีค่าแท็กซี่/อื่นๆ", "with Taxi/Others fee")
                else "")
            return "$duration $price2 | ${LocaleStrings.localized("$distance กม.", "$distance km.")}"
        }

    fun getInterval(): Int {
        return _interval
    }

    fun getPrice(): Double {
        return _price
    }

    override fun describeContents(): Int {
        return 0
    }



    /**
     * The write order must match the Parcel constructor's read order. guideList is written as a
     * typed list of GuideInstruction.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(_pathId)
        parcel.writeDouble(_fDistance)
        parcel.writeDouble(_tDistance)
        parcel.writeTypedList(_guideList)
        parcel.writeInt(_distance)
        parcel.writeDouble(_price)
        parcel.writeInt(_interval)
        parcel.writeByte(if (_arrow) 1 else 0)
        parcel.writeByte(if (_hasTaxi) 1 else 0)
    }

    fun get_hasTaxi(): Boolean {
        return _hasTaxi
    }

    /**
     * Unlike the hasTaxi property setter, this sends no change notification, so bound views are
     * not refreshed.
     */
    fun set_hasTaxi(_hasTaxi: Boolean) {
        this._hasTaxi = _hasTaxi
    }

    companion object {
        @JvmField
        val CREATOR = GuideItemViewModelCreator()
    }
}
