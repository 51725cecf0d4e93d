package app.nearby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.z_2
import app.callbacks.MultiCallback
import app.callbacks.ProxyCallback
import app.functional.ResponseMapper
import reactive.ApiSingle
import threading.WorkSchedulers
import scheduler.SchedulerProvider
import base.BaseViewModel2
import java.util.concurrent.TimeUnit
import th.go.pridarix.namtang.data.remote.model.BaseResponse
import th.go.pridarix.namtang.data.repository.MainRepository
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

class TripViewModel(mainRepository: MainRepository) : BaseViewModel2() {
    val repository: MainRepository = mainRepository

    val arrivalTimes: MutableLiveData<MutableList<BaseListViewModel>> = MutableLiveData()
    val departureTimes: MutableLiveData<MutableList<BaseListViewModel>> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val lastUpdated: MutableLiveData<Long> = MutableLiveData()
    val nearestIndex: MutableLiveData<Int> = MutableLiveData()
    val routeName: MutableLiveData<String> = MutableLiveData()
    val selectedStop: MutableLiveData<StopViewModel> = MutableLiveData()
    val stopList: z_2<MutableList<BaseListViewModel>> = z_2()
    val stopWaitTimes: MutableLiveData<MutableList<BaseListViewModel>> = MutableLiveData()
    val tripName: MutableLiveData<String> = MutableLiveData()
    val waitTimes: MutableLiveData<MutableList<BaseListViewModel>> = MutableLiveData()

    var firstStopId: Int? = null
    var lastStopId: Int? = null
    var pendingStopId: Int? = null

    init {
        val unit = TimeUnit.SECONDS
        // The timer has an initial delay and a period of 15. Its subscription goes into
        // disposables so it is released along with the view model.
        val timer = ApiSingle.interval(15L, 15L, WorkSchedulers.intervalScheduler)
        val subscribeTimer = timer.subscribeOn(WorkSchedulers.timerScheduler)
        val observeTimer = subscribeTimer.observeOn(SchedulerProvider.getScheduler())
        val callable = TripCallback(this, 0)
        val proxyCallback = ProxyCallback(19, callable)
        val errorMapper = ResponseMapper(3)
        val multiCallback = MultiCallback(errorMapper, 7)
        val subscribe = observeTimer.subscribe(proxyCallback, multiCallback)
        disposables.add(subscribe)
    }

    fun loadWaitTime(stopId: String, tripId: String) {
        val observable: ApiSingle<BaseResponse<Int>> = repository.getWaitTime(stopId, tripId, null, null)
        val mapper = ResponseMapper(21)
        val cb = CallbackAdapter(1, mapper)

        val mappedObservable = observable.map(cb)
        val subscribedObservable = mappedObservable.subscribeOn(WorkSchedulers.requestScheduler)
        val resultCallback = TripCallback(this, 8)
        val result = CallbackAdapter(2, resultCallback)
        val errorCallback = TripCallback(this, 9)
        val error = CallbackAdapter(4, errorCallback)
        val subscribe = subscribedObservable.subscribe(result, error)
        disposables.add(subscribe)
    }

    fun markCurrentStop(currentStop: StopViewModel) {
        val currentLoc = currentStop.location
        var insideRadius = false
        (stopList.d()?.forEachIndexed { i: Int, stopModel ->
            if (stopModel is StopViewModel) {
                val modelLoc = stopModel.location
                // A match needs the same id and exactly equal coordinates; two null locations also
                // count as equal. If several stops match, the last one sets nearestIndex.
                if (currentStop.id == stopModel.id && currentLoc?.lat == modelLoc?.lat && currentLoc?.lon == modelLoc?.lon) {
                    stopModel.setSequence(1)
                    // The index counts every list item, including those that are not
                    // StopViewModel.
                    nearestIndex.l(i)
                    insideRadius = true
                } else if (stopModel.sequence != 2) {
                    // Stops before the match get 2 and stops after it get 0. A stop already at 2
                    // keeps that value.
                    stopModel.setSequence(if (insideRadius) 0 else 2)
                }
                stopModel.notifyPropertyChanged(3)
            }
        })
        // Loading ends even when no stop matched.
        isLoading.l(false)
    }

    fun resetStopSelection() {
        val stops = stopList.d()
        var nearest = 0
        var i = 0

        if (stops != null) {
            for (stop in stops) {
                (stop as StopViewModel).setSequence(0)
                if (firstStopId != null) stop.selected = true
                stop.notifyPropertyChanged(3)
            }

            val first = firstStopId

            // An id of 0 is treated the same as no first stop.
            if (first != null && first != 0) {
                for (stop in stops) {
                    val sId = (stop as StopViewModel).id
                    if (sId != null && sId == first) {
                        // If firstStopId is never found, every stop gets 2 and nearest stays 0.
                        nearest = i
                        break
                    } else {
                        (stop as StopViewModel).setSequence(2)
                    }
                    i += 1
                }
            }

            val last = lastStopId

            if (last != null && last != 0) {
                // Scanning from the end marks only the stops after lastStopId.
                for (stop in stops.asReversed()) {
                    val sId = (stop as StopViewModel).id
                    if (sId != null && sId == last) {
                        break
                    } else {
                        stop.setSequence(2)
                    }
                }
            }
        }

        // This is 0 when the list is null or there is no first stop.
        nearestIndex.l(nearest)
    }
}
