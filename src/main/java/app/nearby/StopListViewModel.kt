/*
 * Drives the trip screens from a 15-second timer started at construction, from wait-time requests
 * and from the stop list. The stop list's StopViewModel entries carry a sequence code that
 * markCurrentStop and resetStopSelection rewrite in place, and each method publishes the focused
 * row through nearestIndex. Every subscription goes into disposables, and tripDisposables is
 * itself added there, so the per-trip streams are released along with it.
 */
package app.nearby

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel2
import app.callbacks.MultiCallback
import app.callbacks.ProxyCallback
import app.functional.ResponseMapper
import com.synera.api.type.MapLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import th.go.pridarix.namtang.data.remote.model.BaseResponse
import th.go.pridarix.namtang.data.repository.MainRepository
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/**
 * The trip (line) screens' view model: waitTimes holds the shown trip's id, stopList its stops,
 * arrivalTimes its vehicle rows, departureTimes its route line, routeName its live vehicles,
 * stopWaitTimes its title and selectedStop the wait at the picked stop. The trip reloads every 15 s.
 */
class StopListViewModel(mainRepository: MainRepository) : BaseViewModel2() {
    @JvmField
    val repository: MainRepository = mainRepository

    @JvmField
    val arrivalTimes: MutableLiveData<MutableList<BaseListViewModel>> = MutableLiveData()
    @JvmField
    val departureTimes: MutableLiveData<List<MapLocation>> = MutableLiveData()
    @JvmField
    val errorMessage: MutableLiveData<Int?> = MutableLiveData()
    @JvmField
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val lastUpdated: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val nearestIndex: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val routeName: MutableLiveData<List<*>> = MutableLiveData()
    @JvmField
    val selectedStop: MutableLiveData<Int?> = MutableLiveData()
    @JvmField
    val stopList: MediatorLiveData<MutableList<BaseListViewModel>> = MediatorLiveData()
    @JvmField
    val stopWaitTimes: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val tripName: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val waitTimes: MutableLiveData<Int?> = MutableLiveData()

    @JvmField
    var firstStopId: Int? = null
    @JvmField
    var lastStopId: Int? = null
    @JvmField
    var pendingStopId: Int? = null
    /** The streams of the trip last picked; picking another trip clears them. */
    @JvmField
    val tripDisposables = CompositeDisposable()

    init {
        val unit = TimeUnit.SECONDS
        // First tick after 15 s, then every 15 s, counted on the computation scheduler; callbacks
        // run on the main thread, where LiveData values can be set directly.
        val timer = Observable.interval(15L, 15L, unit)
        val subscribeTimer = timer.subscribeOn(Schedulers.computation())
        val observeTimer = subscribeTimer.observeOn(AndroidSchedulers.mainThread())
        val callable = TripResultHandler(this, 0)
        val proxyCallback = ProxyCallback(19, callable)
        val errorMapper = ResponseMapper(3)
        val multiCallback = MultiCallback(errorMapper, 7)
        val subscribe = observeTimer.subscribe(proxyCallback, multiCallback)
        disposables.add(subscribe)
        disposables.add(tripDisposables)
    }

    fun loadWaitTime(stopId: String, tripId: String) {
        val observable: Single<BaseResponse<Int>> = repository.getWaitTime(stopId, tripId, null, null)
        val mapper = ResponseMapper(21)
        val cb = CallbackAdapter(1, mapper)

        // The Single's response is turned into an Observable of Int through the adapter. The
        // request runs on the io scheduler; values go to the TripResultHandler built with 8 and
        // errors to the one built with 9.
        val mappedObservable = observable.flatMapObservable { cb.apply(it) as ObservableSource<Int> }
        val subscribedObservable = mappedObservable.subscribeOn(Schedulers.io())
        val resultCallback = TripResultHandler(this, 8)
        val result = CallbackAdapter(2, resultCallback)
        val errorCallback = TripResultHandler(this, 9)
        val error = CallbackAdapter(4, errorCallback)
        val subscribe = subscribedObservable.subscribe(result, error)
        disposables.add(subscribe)
    }

    /**
     * The stop matching currentStop gets sequence 1 and its index goes to nearestIndex. Earlier
     * stops not already at 2 get 2 and later ones get 0. Example: sequences 0,0,0 with the middle
     * stop matching become 2,1,0 with nearestIndex 1. With no match every non-2 stop becomes 2 and
     * nearestIndex is unchanged; isLoading is cleared either way.
     */
    fun markCurrentStop(currentStop: StopViewModel) {
        val currentLoc = currentStop.location
        var insideRadius = false
        (stopList.value?.forEachIndexed { i: Int, stopModel ->
            if (stopModel is StopViewModel) {
                val modelLoc = stopModel.location
                // These are null-safe comparisons, so a matching id where both locations are null
                // still counts as the same place.
                if (currentStop.id == stopModel.id && currentLoc?.lat == modelLoc?.lat && currentLoc?.lon == modelLoc?.lon) {
                    stopModel.sequence = 1
                    nearestIndex.value = i
                    insideRadius = true
                } else if (stopModel.sequence != 2) {
                    stopModel.sequence = if (insideRadius) 0 else 2
                }
                stopModel.notifyPropertyChanged(3)
            }
        })
        isLoading.value = false
    }

    /**
     * Resets every entry to 0 and marks entries as selected when firstStopId is set. It then gives
     * 2 to stops before firstStopId and after lastStopId; null or 0 means no bound on that side.
     * Every entry must be a StopViewModel or the cast throws. Example: ids 5,6,7,8,9 with first 6
     * and last 8 give 2,0,0,0,2 and nearestIndex 1.
     */
    fun resetStopSelection() {
        val stops = stopList.value
        var nearest = 0
        var i = 0

        if (stops != null) {
            for (stop in stops) {
                (stop as StopViewModel).sequence = 0
                if (firstStopId != null) stop.selected = true
                stop.notifyPropertyChanged(3)
            }

            val first = firstStopId

            // If firstStopId is never found, this loop marks every stop 2 and nearest stays 0.
            if (first != null && first != 0) {
                for (stop in stops) {
                    val sId = (stop as StopViewModel).id
                    if (sId != null && sId == first) {
                        nearest = i
                        break
                    } else {
                        (stop as StopViewModel).sequence = 2
                    }
                    i += 1
                }
            }

            val last = lastStopId

            if (last != null && last != 0) {
                for (stop in stops.asReversed()) {
                    val sId = (stop as StopViewModel).id
                    if (sId != null && sId == last) {
                        break
                    } else {
                        stop.sequence = 2
                    }
                }
            }
        }

        // Set even when stopList is null, then to 0.
        nearestIndex.value = nearest
    }
}
