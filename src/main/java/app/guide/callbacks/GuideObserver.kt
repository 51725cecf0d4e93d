/*
 * Drives a GuideActivity screen from LiveData values, with one observer class whose constructor
 * `kind` picks the branch that `onChanged` runs, so each observed value needs its own instance.
 * The branches share state through the activity and its view model. Kind 7 sets the current stop
 * in `viewModel.waitingTimes` and posts `StopAlert` events to `viewModel.errorMessage`, and kind 9
 * unpacks `Event`s holding a `StopAlert` into a dialog and a vibration. Kind 10 builds
 * `viewModel.currentItems`, which kind 7 and the default branch read back. Map branches find their
 * pins by tag, so each later update moves or replaces the pins an earlier one placed.
 */
package app.guide.callbacks

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Observer

import com.synera.api.Pin
import com.synera.api.type.MapLocation

import java.util.concurrent.TimeUnit

import alert.StopAlert
import app.guide.StopHolder as StopAlertCallback
import app.config.AppConfig
import app.mapper.Mapper as ErrorCallback
import app.state.LoadingState as Event
import app.nearby.UiCallback as TrackRequest
import app.wiring.CallbackAdapter as TrackRequestAdapter
import app.nearby.StopWaitingTimeCallback as WaitTimeCallback
import nearby.StopMatch as WaitTimeRequest
import guideutil.GuideUtils
import app.ui.binding.LocaleChecker
import mapoverlay.BasePin as MapItem
import mapoverlay.StopPin as TrackMapItem
import app.functional.ResponseMapper
import app.view.BaseFragment2 as ListFragment
import app.wiring.CallbackAdapter as ConsumerAdapter
import app.wiring.CallbackAdapter as FunctionAdapter
import app.guide.callbacks.GuideFragment as StopAlertDialog
import app.guide.callbacks.GuideFragment2 as StepsFragment
import app.guide.callbacks.GuideFragment2 as StopListFragment
import androidx.core.content.ContextCompat
import android.os.VibrationEffect
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import O.FloatRangeCalculator

import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.BaseResponse
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.guide.StopWaitingTime
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/**
 * `kind` is fixed for the life of the instance, and `p0` is cast with `as` in every branch. A
 * value of another type, or null where the cast is non-null (kinds 0, 1, 4, 5, 7, 8, 9, 10),
 * throws instead of being ignored.
 */
class GuideObserver(@JvmField val activity: GuideActivity, @JvmField val kind: Int) : Observer<Any?> {

    /**
     * Any `kind` outside 0 to 10 falls through to the `else` branch, which treats `p0` as a
     * selected `StopViewModel`.
     */
    override fun onChanged(p0: Any?) {
        when(kind) {
            0 -> {
                // Kind 0 copies the string straight into the time label, with no formatting.
                val time = p0 as String
                activity.binding.timeText.text = time
            }
            1 -> {
                val b = p0 as Boolean
                // Kind 1 maps true to "traffic" and false to "normal". The language setting is
                // read as saved and may be null when "map_language" was never stored.
                val mapType = if(b) "traffic" else "normal"
                val langString = activity.defaultSharedPref.getString("map_language",null)
                activity.map?.let { AppConfig.applyMapSettings(activity, it, mapType, langString) }
                // The map type is saved even when `activity.map` is null, so the choice survives
                // until a map exists.
                val edit = activity.defaultSharedPref.edit()
                edit.putString("map_type", mapType)
                edit.apply()
            }

            2 -> {
                // Kind 2 takes a nullable flag. Scrolling in the hosted list is always stopped
                // first, and a null value does nothing more.
                val b = p0 as Boolean?
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                if(fragment != null) {
                    // Stopping the fling first keeps the list from scrolling on while the two
                    // `ActivityRunnable` steps below run.
                    if(fragment is ListFragment) fragment.binding.recyclerView.stopScroll()
                    else if(fragment is StepsFragment) fragment.stopScroll()
                }
                if(b != null) {
                    val disposables = activity.disposables
                    // The same flag is passed to two `ActivityRunnable`s: variant 0 runs as the
                    // start action when the chain is subscribed, and variant 1 runs after the
                    // timer.
                    val startAction = ActivityRunnable(b, activity, 0)
                    val start = Completable.fromAction(startAction)
                    // Wait 100 ms before running the end action on the main thread
                    val delay = Completable.timer(100L, TimeUnit.MILLISECONDS)
                    // `Completable.timer` emits on RxJava's computation scheduler, so the end
                    // action is switched back to the Android main thread before it can touch
                    // views.
                    val mainThread = AndroidSchedulers.mainThread()
                    val endAction = ActivityRunnable(b, activity, 1)
                    // Failures in either step go to a `ConsumerAdapter` wrapping
                    // `ErrorCallback(19)` rather than to RxJava's default error handler.
                    val errorCallback = ErrorCallback(19)
                    val onError = ConsumerAdapter(24, errorCallback)
                    val observer = start.andThen(delay).observeOn(mainThread).subscribe(endAction, onError)
                    // The subscription goes into `activity.disposables`, so its lifetime follows
                    // that container.
                    disposables.add(observer)
                }
            }

            3 -> {
                // Kind 3 passes the received list to `drawRoute` as `Line` objects, together with
                // the guide list of the selected route. When no route is selected, null is passed
                // in its place.
                val guideTextObj = p0 as List<*>
                val viewModel = activity.viewModel.selectedRoute.value as GuideItemViewModel?
                activity.run { drawRoute(guideTextObj as List<com.synera.api.Line>?, viewModel?.guideList) }
            }
            4 -> {
                val location = p0 as Location
                location.apply {
                    activity.map?.let {
                        // Kind 4 keeps a single start marker, found by its "startLocation" tag.
                        // The first update creates it, and later updates only move the first
                        // match.
                        val pinStart = it.getPinByTag("startLocation")
                        if (pinStart.isEmpty()) {
                            val pin = Pin(MapLocation(lon, lat), activity, 2131231046)
                            // The -0.5 vertical offset shifts the marker image relative to the
                            // coordinate; kinds 5 and 7 use similar offsets for their own images.
                            pin.offset = PointF(0f, -0.5f)
                            pin.setTag("startLocation")
                            activity.map?.pushPin(pin)
                        } else pinStart.first().setLocation(MapLocation(lon, lat))

                    }
                }
            }
            // Kind 5 is the same create-or-move logic for the marker tagged "endLocation".
            5 -> {
                val location = p0 as Location
                location.apply {
                    activity.map?.let {
                        val pinEnd = it.getPinByTag("endLocation")
                        if (pinEnd.isNullOrEmpty()) {
                            val pin = Pin(MapLocation(lon, lat), activity, 2131231050)
                            pin.offset = PointF(0f, -0.5f)
                            pin.setTag("endLocation")
                            activity.map?.pushPin(pin)
                        } else pinEnd.first().setLocation(MapLocation(lon, lat))
                    }
                }
            }
            6 -> { // set all pin
                // Kind 6 always removes every pin tagged "pin" first, so a null list just clears
                // them. Pins pushed below get that tag, which makes each call replace the previous
                // set.
                val pinList : List<MapItem>? = p0 as List<MapItem>?
                activity.map?.apply {
                    getPinByTag("pin").forEach { removePin(it) }
                }
                if (pinList != null) {
                    activity.map?.apply {
                        getPinByTag("pin").forEach { removePin(it) }
                    }
                    for (pin in pinList) {
                        // `TrackMapItem`s are not pushed here. Each becomes a request: the
                        // activity is mapped through `TrackRequest(2, …)` on the io scheduler and
                        // the result is handed to `MapPinCallback`. With `ON_ERROR_MISSING`, a
                        // failure goes to RxJava's global error handling.
                        if (pin is TrackMapItem) {
                            val disposables = activity.disposables
                            val source = Observable.just(activity)
                            val trackRequest = TrackRequest(2, pin, activity)
                            val mapper = TrackRequestAdapter(27, trackRequest)
                            val observable = source.map(mapper).subscribeOn(Schedulers.io())
                            val callback = MapPinCallback(activity, 2)
                            val onNext = ConsumerAdapter(27, callback)
                            val onError = Functions.ON_ERROR_MISSING
                            val observer = observable.subscribe(onNext, onError)
                            disposables.add(observer)
                            // The `continue` keeps a tracked item from also being pushed through
                            // `createPin` below.
                            continue
                        }
                        // Other items are pushed at once. A null from `createPin` is skipped, and
                        // weight 1 is used against the weight 0 of the location pins in kind 7.
                        val mapPin = pin.createPin(activity)
                        if (mapPin != null) {
                            mapPin.setWeight(1)
                            mapPin.setTag("pin")
                            activity.map?.pushPin(mapPin)
                        }
                    }
                }
            }
            7 -> {
                // Kind 7 handles a location update. The location pin and the direction pin are
                // created on the first update with weight 0 and are moved on every later one, so
                // both always sit on the same coordinate with different offsets.
                val location = p0 as MapLocation
                if(activity.currentLocationPin != null) activity.currentLocationPin?.setLocation(location)
                else {
                    activity.currentLocationPin = Pin(location, activity, 2131231197).also {
                        it.setWeight(0)
                        it.offset = PointF(0.009f, -0.45f)
                        activity.map?.pushPin(it)
                    }
                }
                if(activity.currentDirectionPin != null) activity.currentDirectionPin?.setLocation(location)
                else {
                    activity.currentDirectionPin = Pin(location, activity, 2131230930).also {
                        it.setWeight(0)
                        it.offset = PointF(0f, -0.3f)
                        activity.map?.pushPin(it)
                    }
                }

                // While details are shown, the camera follows only when `followLocation` is set;
                // kind 10 turns it on and off. The current-stop check below runs either way.
                if (activity.isDetailsShown) {
                    if (activity.followLocation) activity.map?.setLocation(location, true)

                    val viewModel = activity.viewModel

                    // In this branch `errorMessage` receives the alert events, `waitingTimes`
                    // holds the current `StopViewModel`, and `currentItems` holds the followed
                    // steps.
                    val requiredFields = viewModel.errorMessage
                    val currentStopField = viewModel.waitingTimes
                    val steps = viewModel.currentItems
                    val stops = steps.value as List<BaseListViewModel>?
                    if (stops != null) {
                        // The stop search uses the `MapLocation` held in `viewModel.routeStatus`,
                        // not the `location` passed to this observer. Nothing happens while either
                        // that value or the current stop is null.
                        val userLocation = viewModel.routeStatus.value as MapLocation?
                        if (userLocation != null) {
                            val currentStop = currentStopField.value as StopViewModel?
                            if (currentStop != null) {
                                // Obtain new current stop
                                val new = GuideUtils.findCurrentStop(stops, currentStop, userLocation)
                                // The current stop is replaced only when `hasCurrentStopChanged`
                                // agrees. A null result clears the current stop and raises no
                                // alert.
                                if (GuideUtils.hasCurrentStopChanged(stops, new, currentStop, userLocation)) {
                                    currentStopField.setValue(new)
                                    if (new != null) {
                                        // Alert for the alighting stop or the destination, else for the nearby stop
                                        if (!viewModel.hasDetailAfter(new) && new.location != viewModel.destination.value) {
                                            GuideUtils.findNearbyStop(steps.value as List<BaseListViewModel>?, new)?.let {
                                                // `postValue` hands the event over asynchronously,
                                                // so kind 9 sees it on a later main-thread pass
                                                // rather than inside this call.
                                                requiredFields.postValue(Event(StopAlert(it, 1, null)))
                                            }
                                        } else {
                                            requiredFields.postValue(Event(StopAlert(
                                                    new,
                                                    2,
                                                    GuideUtils.findNextDetail(steps.value as List<BaseListViewModel>?, new)
                                            )))
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (activity.locationRequested) {
                    // Without details, the map recenters only once after a request. The flag below
                    // is cleared on every update, so later fixes leave the camera alone.
                    activity.map?.setLocation(location, true)
                }
                activity.locationRequested = false
            }
            8 -> {
                // Kind 8 only saves the guide notification switch under "guide_noti"; nothing else
                // reacts to it here.
                val b = p0 as Boolean
                val edit = activity.defaultSharedPref.edit()
                edit.putBoolean("guide_noti", b)
                edit.apply()
            }

            9 -> {
                // Kind 9 uses `getContentIfNotHandled`, and a null result skips everything, so an
                // event that was already taken shows nothing again. The dialog and the vibration
                // happen only while `mapVisible` is true.
                val state = p0 as Event<*>
                val event = state.getContentIfNotHandled() as StopAlert?
                if (event != null) {
                    val stopDetail = event.stop
                    val stopColour = stopDetail.line
                    val alertType = event.type
                    val tripDetail = event.detail
                    val stopStr = activity.getString(2131951808)
                    if (activity.viewModel.mapVisible.value == true) {
                        val message = stopDetail.name
                        // The subtitle resource is chosen in three ways. Type 2 at a stop with
                        // `stopType` 2 gets one string. Type 2 at any other stop gets one of two,
                        // depending on whether a trip detail came with the alert. Every other type
                        // gets a fourth.
                        val title = activity.getString(when (alertType) {
                            2 -> when (stopDetail.stopType) {
                                2 -> 2131951667
                                else -> when (tripDetail) {
                                    null -> 2131951801
                                    else -> 2131952108
                                }
                            }
                            else -> 2131951954
                        })
                        // A dialog tagged "alert" that is showing and not being removed is updated
                        // in place. This avoids stacking a second dialog when alerts arrive in
                        // quick succession.
                        val fragment = activity.supportFragmentManager.findFragmentByTag("alert") as StopAlertDialog?
                        if (fragment != null && fragment.dialog != null && fragment.dialog!!.isShowing && !fragment.isRemoving) {
                            fragment.binding.subtitle.text = title
                            fragment.binding.title.text = message
                            fragment.binding.contentFrame.run {
                                // The stop colour is a hex string without '#'; for example
                                // "ff0000" becomes "#ff0000", and a null line falls back to
                                // "aaaaaa". `Color.parseColor` throws on text it cannot parse.
                                background.setColorFilter(Color.parseColor("#" + (stopColour ?: "aaaaaa")), PorterDuff.Mode.SRC_ATOP)
                                visibility = View.VISIBLE
                            }
                            if(tripDetail != null) {
                                // The footer is "<stop label> <route name> (<headsign>)", with
                                // missing parts left empty. The new-dialog branch builds the same
                                // text.
                                fragment.binding.footerText.text = "$stopStr ${tripDetail.routeName ?: ""} (${tripDetail.headsign ?: ""})"
                                fragment.binding.label.text = activity.getGuideText(tripDetail)
                                Glide.with(fragment.binding.iconView).load("https://transit-api.example/${tripDetail.iconPath ?: ""}").into(fragment.binding.iconView)
                                val colorCode = tripDetail.routeColor ?: ""
                                fragment.binding.overlayFrame.run {
                                    // An empty route colour clears any tint left from an earlier
                                    // alert instead of parsing "#".
                                    if (colorCode.isNotEmpty()) background.setColorFilter(Color.parseColor("#$colorCode"), PorterDuff.Mode.SRC_ATOP)
                                    else background.clearColorFilter()
                                    visibility = View.VISIBLE
                                }
                                fragment.binding.buttonBar.visibility = View.VISIBLE
                            } else {
                                // Without trip detail, the button bar is hidden so nothing from an
                                // earlier alert stays on screen.
                                fragment.binding.buttonBar.visibility = View.GONE
                            }
                        } else {
                            StopAlertDialog().apply {
                                // A new dialog gets the stop through `stopHolder` and its texts
                                // and colours through the arguments Bundle, matching the fields
                                // the in-place branch writes.
                                stopHolder = StopAlertCallback(stopDetail, this@GuideObserver.activity, 24, false)
                                arguments = Bundle().apply {
                                    putString("title", title)
                                    putString("text", message)
                                    putString("stopColor", stopColour ?: "aaaaaa")
                                    tripDetail?.let { tripDetail ->
                                        putString("guideTrip", "$stopStr ${tripDetail.routeName ?: ""} (${tripDetail.headsign ?: ""})")
                                        putString("guideText", this@GuideObserver.activity.getGuideText(tripDetail))
                                        putString("tripIconUrl", tripDetail.iconPath ?: "")
                                        putString("routeColor", tripDetail.routeColor ?: "")
                                    }
                                }
                            }.show(activity.supportFragmentManager, "alert")
                        }
                        // The phone vibrates for 500 ms on every shown alert. API 26 and above
                        // need `VibrationEffect`, and older versions use the plain duration
                        // overload.
                        if (Build.VERSION.SDK_INT >= 26) {
                            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(500L)
                        }
                    }
                }
            }
            10 -> {
                // Kind 10 switches follow mode. The button label and tint flip with the flag,
                // using paired resources.
                val following = p0 as Boolean
                activity.binding.followButton.text = activity.getText(if (following) 2131952084 else 2131951953)
                activity.binding.followButton.backgroundTintList = ContextCompat.getColorStateList(activity, if (following) 2131100647 else 2131100620)
                if (following) {
                    val viewModel = activity.viewModel
                    // `guideItems` must hold a list here, since the cast to `ArrayList` fails on
                    // null. Each step is copied in order, and every `StopDetailViewModel` with a
                    // trip id is followed by that trip's stops from `stopIndexMap`.
                    val steps = (viewModel.guideItems.value as List<BaseListViewModel>?)?.toMutableList() as ArrayList<BaseListViewModel>
                    val followSteps = ArrayList<BaseListViewModel>()
                    for (step in steps) {
                        followSteps.add(step)
                        if (step is StopDetailViewModel) {
                            val tripId = step.tripId
                            if (tripId != null) {
                                // Add the trip's stops after the boarding stop, up to the alighting stop
                                val tripStops = viewModel.stopIndexMap["$tripId"] as List<StopViewModel?>?
                                if (tripStops != null) {
                                    // Only stops strictly between the leg's `fromStopId` and
                                    // `toStopId` are inserted; null entries are skipped. For trip
                                    // stops A, B, C, D, E with from B and to D, only C is
                                    // inserted. If `fromStopId` is absent, nothing is inserted; if
                                    // `toStopId` is absent, every stop after the start is
                                    // inserted.
                                    var started = false
                                    for (tripStop in tripStops) {
                                        if (tripStop != null) {
                                            val stopId = tripStop.id
                                            if (!started) {
                                                if (stopId == step.fromStopId) started = true
                                                continue
                                            }
                                            if (stopId != step.toStopId) {
                                                followSteps.add(tripStop)
                                                continue
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The built list becomes `currentItems`, which the default branch and kind 7
                    // walk.
                    viewModel.currentItems.setValue(followSteps)

                    // Select a stop on starting route
                    if (activity.currentStopId != 0) {
                        val viewModel1 = activity.viewModel
                        val pendingStopIndex = activity.currentStopId
                        ((viewModel1.currentItems.value as List<BaseListViewModel>?)
                                ?.find { it is StopViewModel && it.id == pendingStopIndex } as? StopViewModel)?.let {
                            viewModel1.waitingTimes.setValue(it)
                        }
                        activity.currentStopId = 0
                    } else { // Otherwise select the first stop that has a location
                        val viewModel1 = activity.viewModel
                        (viewModel1.currentItems.value as List<BaseListViewModel>?)
                                ?.find { it is StopViewModel && it.location != null }?.let {
                            viewModel1.waitingTimes.setValue(it as StopViewModel)
                        }
                    }
                    // A stop-list fragment is moved to the stop that `findNextStop` picks after
                    // the current one. Its view model's `disposable`, if set, is added to its
                    // `disposables`.
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                    if (fragment is StopListFragment) {
                        val stopsViewModel = fragment.viewModel
                        stopsViewModel.disposable?.let { stopsViewModel.disposables.add(it) }
                        // `guideHost` is cast to `GuideActivity`, so the host must be that
                        // activity.
                        val host = fragment.guideHost
                        if (host != null) {
                            val viewModel2 = (host as GuideActivity).viewModel
                            GuideUtils.findNextStop(
                                    viewModel2.currentItems.value as List<BaseListViewModel>?,
                                    viewModel2.waitingTimes.value as StopViewModel?
                            )?.let {
                                stopsViewModel.selectStop(it)
                            }
                        }
                    } else if (fragment is StepsFragment) {
                        fragment.startFollowing()
                    }
                    // While following, the map zooms to 16 and the screen is kept on. The off
                    // branch clears both the follow flag and the window flag.
                    activity.followLocation = true
                    activity.map?.let { map ->
                        map.setZoom(16)
                        map.currentLocation
                    }
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    // Turning follow off clears the start and end texts and the selected stop,
                    // which the default branch and kind 7 rely on.
                    activity.viewModel.let { viewModel ->
                        viewModel.startText.setValue("")
                        viewModel.endText.setValue("")
                        viewModel.waitingTimes.setValue(null)
                    }
                    (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView))
                        ?.let { fragment ->
                            if (fragment is StopListFragment) {
                                // The stop list leaves follow mode: every stop's `sequence` goes
                                // back to 0, and `loading` is set to an empty list.
                                fragment.viewModel.run {
                                    this.following.setValue(false)
                                    (items.value as List<BaseListViewModel>?)
                                            ?.forEach {
                                                if (it is StopViewModel) it.sequence = 0
                                            }
                                    // The disposable added when follow mode began is taken back
                                    // out of the fragment's container.
                                    disposable?.let { disposables.remove(it) }
                                    loading.setValue(emptyList<Any>())
                                }
                            } else if (fragment is StepsFragment) fragment.viewModel.run { this.following.setValue(false); clearSelection() }
                        }
                    // An empty string clears the instruction that the default branch writes to
                    // `detailsPending`.
                    activity.viewModel.detailsPending.setValue("")
                    activity.followLocation = false
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            else -> {
                // The default branch reacts to a selected stop, but only while details are shown.
                // It walks `currentItems` using the stop in `waitingTimes`, not `p0`, and only the
                // steps-fragment branch below reads `p0`.
                val stop = p0 as StopViewModel?

                if (activity.isDetailsShown) {
                    val viewModel = activity.viewModel

                    // `startText` receives the next-stop name and `endText` its subtitle;
                    // `detailsPending` receives the instruction.
                    val requiredFields = viewModel.startText
                    val steps = viewModel.currentItems
                    val nextStepFields = viewModel.waitingTimes
                    val list = steps.value as List<BaseListViewModel>?
                    var stopsLeft: Int? = null
                    var alightingStop: String? = null
                    var isTaxi: Boolean? = null
                    var nextStop: String? = null
                    if (list != null) {
                        var isNext = false
                        // The selected stop is matched by id and by equal latitude and longitude.
                        // Steps before it only set nothing. Steps after it supply the next stop,
                        // the alighting stop and the taxi flag.
                        for ((i, step) in list.withIndex()) {
                            if (step is StopViewModel) {
                                val matchedSelectedStop = (nextStepFields.value as StopViewModel?)?.id
                                val stopName = step.name
                                val alightingLocation = step.location

                                // If this step is the selected stop, count the stops left
                                if (matchedSelectedStop == step.id) {
                                    val selectedLat = (nextStepFields.value as StopViewModel?)?.location?.lat
                                    if (selectedLat == alightingLocation?.lat) {
                                        val selectedLon = (nextStepFields.value as StopViewModel?)?.location?.lon
                                        if (selectedLon == alightingLocation?.lon) {
                                            // When the item right after the selected stop is a
                                            // leg, that leg's `stopCount` is the number of stops
                                            // left.
                                            if (i + 1 < list.size && list[i + 1] is StopDetailViewModel) {
                                                stopsLeft = (list[i + 1] as StopDetailViewModel).stopCount
                                                isNext = true
                                                continue
                                            }
                                            // Otherwise the walk goes back to the nearest leg and
                                            // subtracts the distance. For [leg(stopCount 5), S1,
                                            // S2, S3] with S3 selected, j=2 makes count 2 and j=1
                                            // makes it 3, so j=0 gives 5−3=2 stops left.
                                            if (i - 1 >= 0) {
                                                var count = 1
                                                for (j in (0 until i).reversed()) {
                                                    if (list[j] is StopDetailViewModel) {
                                                        val stopCount = (list[j] as StopDetailViewModel).stopCount
                                                        if (stopCount != null) {
                                                            stopsLeft = stopCount - count
                                                        }
                                                        break
                                                    }
                                                    count++
                                                }
                                            }
                                            isNext = true
                                            continue
                                        }
                                    }
                                }
                                // The first stop after the selection becomes `nextStop`. The first
                                // stop with a leg after it becomes `alightingStop`, and one stop
                                // can be both.
                                if (isNext && nextStop == null) nextStop = stopName
                                if (isNext && alightingStop == null && viewModel.hasDetailAfter(step)) {
                                    alightingStop = stopName
                                    continue
                                }
                            } else if (step is StopDetailViewModel && isNext && isTaxi == null) {
                                // The taxi flag comes only from the first leg after the selection,
                                // where mode 2 means true.
                                isTaxi = step.mode == 2
                            }
                        }
                    }

                    // There is an instruction only when an alighting stop was found; otherwise
                    // `detailsPending` is set to null. A known stop count gives the get-off text,
                    // for example "(1 stop)" or "(3 stops)". Otherwise the taxi or walking text is
                    // used, each in Thai or English by `LocaleChecker`.
                    val instruction: String? = if (alightingStop != null) {
                        if (stopsLeft != null) {
                            val stringTh = "\u0e25\u0e07\u0e1b\u0e49\u0e32\u0e22 $alightingStop (\u0e2d\u0e35\u0e01 $stopsLeft \u0e1b\u0e49\u0e32\u0e22)"
                            val stringEn = "Get off at $alightingStop ($stopsLeft stop${if (stopsLeft == 1) "" else "s"})"
                            if (LocaleChecker.isLanguage("th")) stringTh else stringEn
                        } else if (isTaxi == true) {
                            val stringTh = "\u0e02\u0e36\u0e49\u0e19\u0e41\u0e17\u0e47\u0e01\u0e0b\u0e35\u0e48/\u0e2d\u0e37\u0e48\u0e19\u0e46\u0e44\u0e1b\u0e22\u0e31\u0e07 $alightingStop"
                            val stringEn = "Take a taxi/Others to $alightingStop"
                            if (!LocaleChecker.isLanguage("th")) stringEn else stringTh
                        } else {
                            val stringTh = "\u0e40\u0e14\u0e34\u0e19\u0e15\u0e48\u0e2d\u0e44\u0e1b\u0e22\u0e31\u0e07 $alightingStop"
                            val stringEn = "Walk to $alightingStop"
                            if (!LocaleChecker.isLanguage("th")) stringEn else stringTh
                        }
                    } else null
                    viewModel.detailsPending.setValue(instruction)

                    // `startText` is set to the next-stop name only when the item after
                    // `findNextStop`'s result is a leg with a trip id. In that case `endText` gets
                    // that stop's subtitle. Every other case sets `startText` to "" and leaves
                    // `endText` as it was.
                    if (nextStop != null) {
                        val stops = steps.value as List<BaseListViewModel>?
                        val selectedStop = GuideUtils.findNextStop(
                                steps.value as List<BaseListViewModel>?,
                                nextStepFields.value as StopViewModel?
                        )
                        val nextStopIndex = stops?.indexOfFirst { it == selectedStop }
                        if(stops != null && nextStopIndex != null && nextStopIndex != -1 && nextStopIndex + 1 < stops.size && stops[nextStopIndex + 1] is StopDetailViewModel) {
                            val step = stops[nextStopIndex+1] as StopDetailViewModel
                            if (step.tripId != null) {
                                requiredFields.setValue(nextStop)
                                viewModel.endText.setValue(((stops[nextStopIndex]) as StopViewModel).subtitle)
                            }
                            else requiredFields.setValue("")
                        } else requiredFields.setValue("")
                    } else requiredFields.setValue("")

                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
                    if (fragment is StopListFragment) {
                        val requestDirectionsService = fragment.viewModel
                        val viewModel1 = activity.viewModel
                        val currentStop = GuideUtils.findNextStop(
                                viewModel1.currentItems.value as List<BaseListViewModel>?,
                                viewModel1.waitingTimes.value as StopViewModel?
                        )
                        // The stop-list fragment is moved to the next stop. The trip id of the leg
                        // after that stop is passed through `FloatRangeCalculator.concat` and
                        // loaded with the current locale's language.
                        if (currentStop != null) {
                            requestDirectionsService.selectStop(currentStop)
                            // The fragment's list holds a leg as a child of its stop, so the trip
                            // beside the stop is looked up in the followed steps, as currentStop is.
                            val number = GuideUtils.findNextDetail(viewModel1.currentItems.value as List<BaseListViewModel>?, currentStop)?.tripId
                            if (number != null) {
                                val time = FloatRangeCalculator.concat(number.toInt(), "")
                                val language = AppConfig.currentLocale().language
                                requestDirectionsService.loadTripDetail(time, language)
                            }

                            // Find the trip beside the current stop in the followed steps
                            val items = viewModel1.currentItems
                            // The wait-time request uses the first occurrence of the current stop
                            // whose neighbour has a trip. The next leg wins with direction 1, and
                            // the previous leg gives direction 0. An occurrence with neither keeps
                            // the search going.
                            var endStop: WaitTimeRequest? = null
                            if (items.value != null) {
                                val itemList = items.value as List<BaseListViewModel>
                                for ((i, item) in itemList.withIndex()) {
                                    if (item is StopViewModel) {
                                        val stopId = item.id
                                        if (stopId == currentStop.id && stopId != null) {
                                            val previous = if (i != 0) itemList[i - 1] else null
                                            val next = if (i != itemList.lastIndex) itemList[i + 1] else null
                                            if (next is StopDetailViewModel) {
                                                val tripId = next.tripId
                                                if (tripId != null) {
                                                    endStop = WaitTimeRequest(stopId, tripId, 1)
                                                    break
                                                }
                                            }
                                            if (previous is StopDetailViewModel) {
                                                val tripId = previous.tripId
                                                if (tripId != null) {
                                                    endStop = WaitTimeRequest(stopId, tripId, 0)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // No wait time is fetched without `viewModel.source` as device id, or
                            // when `activity.waitingTimes` already holds an entry for this stop
                            // and trip.
                            val deviceId = activity.viewModel.source.value as String?
                            val data = endStop
                            if (data != null) {
                                val tripId = data.code
                                val stopId = data.stopId
                                // Fetch the wait time only when none is known for this stop and trip
                                if (deviceId != null && activity.waitingTimes.none { it.minWaitingTime == stopId && it.maxWaitingTime == tripId }) {
                                    val stopsViewModel = fragment.viewModel
                                    val direction = data.direction
                                    // The `StopWaitingTime` with a null time is shared by the
                                    // success and the failure callbacks, so both report against
                                    // the same stop and trip.
                                    val waitingTime = StopWaitingTime(stopId, tripId, null)
                                    val disposables = stopsViewModel.disposables
                                    val waitTime: io.reactivex.rxjava3.core.Single<BaseResponse<Int>> = stopsViewModel.repository.getWaitTime(
                                            stopId.toString(),
                                            tripId.toString(),
                                            deviceId,
                                            direction
                                    )
                                    val mapper = ResponseMapper(9)
                                    // The `BaseResponse` from the `Single` is turned into an
                                    // `Observable` of `Int` by the adapter around
                                    // `ResponseMapper`, and the call runs on the io scheduler. The
                                    // subscription goes into the fragment view model's
                                    // `disposables`.
                                    val request = waitTime.flatMapObservable { FunctionAdapter(8, mapper).apply(it) as io.reactivex.rxjava3.core.ObservableSource<Int> }.subscribeOn(Schedulers.io())
                                    disposables.add(request.subscribe(
                                            FunctionAdapter(9, WaitTimeCallback(waitingTime, stopsViewModel)),
                                            FunctionAdapter(10, WaitTimeCallback(stopsViewModel, waitingTime))
                                    ))
                                }
                            }
                        }
                    } else if (fragment is StepsFragment) {
                        fragment.viewModel.selectStop(stop)
                    }
                }
            }
        }
    }
}
