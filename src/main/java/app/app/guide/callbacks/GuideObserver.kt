package app.guide.callbacks

import P4.I_2
import P4.J_2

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

import r5.C_2

import alert.StopAlert
import callback.StopAlertCallback
import config.AppConfig
import errors.ErrorCallback
import event.Event
import guidemodel.TrackRequest
import guidemodel.TrackRequestAdapter
import guidemodel.WaitTimeCallback
import guidemodel.WaitTimeRequest
import guideutil.GuideUtils
import app.ui.binding.LocaleChecker
import mapitem.MapItem
import mapitem.TrackMapItem
import app.functional.ResponseMapper
import routelist.ListFragment
import rxconsumer.ConsumerAdapter
import rxfunction.FunctionAdapter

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
 * Observer whose behaviour is chosen by kind. Each kind expects one type of value in p0 and casts
 * it, so a value of the wrong type throws ClassCastException. Kinds 0 to 10 are handled
 * explicitly, and every other kind treats p0 as a StopViewModel.
 */
class GuideObserver(@JvmField val activity: GuideActivity, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(p0: Any?) {
        when(kind) {
            0 -> {
                val time = p0 as String
                activity.binding2.timeText.text = time
            }
            1 -> {
                val b = p0 as Boolean
                // true selects the traffic style. The choice is stored under "map_type", and the
                // language read from "map_language" is null when it was never saved.
                val mapType = if(b) "traffic" else "normal"
                val langString = activity.defaultSharedPref.getString("map_language",null)
                activity.map?.let { AppConfig.setMapStyle(activity, it, mapType, langString) }
                val edit = activity.defaultSharedPref.edit()
                edit.putString("map_type", mapType)
                edit.apply()
            }

            2 -> {
                val b = p0 as Boolean?
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                if(fragment != null) {
                    if(fragment is ListFragment) fragment.binding.recyclerView.stopScroll()
                    else if(fragment is StepsFragment) fragment.stopScroll()
                }
                // The list stops scrolling even when b is null, but only a non-null b starts the
                // follow toggle.
                if(b != null) {
                    val disposables = activity.disposables
                    val startAction = FollowToggleAction(b, activity, 0)
                    val start: E4.a_2 = N4.a_2(0, startAction)
                    // Wait 100 ms before running the end action on the main thread
                    val delay = E4.a_2.W(100L, TimeUnit.MILLISECONDS)
                    val mainThread = F4.b_2.a()
                    val endAction = FollowToggleAction(b, activity, 1)
                    val errorCallback = ErrorCallback(19)
                    val onError = ConsumerAdapter(24, errorCallback)
                    val observer = M4.c(0, onError, endAction)
                    // Fatal errors are rethrown by GuideUtils.throwIfFatal. A NullPointerException
                    // passes through unchanged. Anything else goes to C_2.T and is rethrown
                    // wrapped in a NullPointerException, with the original error as its cause.
                    try {
                        val observeOn = N4.b_2(observer, mainThread)
                        try {
                            start.U(M4.c(2, observeOn, delay))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            GuideUtils.throwIfFatal(e)
                            C_2.T(e)
                            val npe: Throwable = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                            npe.initCause(e)
                            throw npe
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        GuideUtils.throwIfFatal(e)
                        C_2.T(e)
                        val npe: Throwable = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        npe.initCause(e)
                        throw npe
                    }
                    // The observer joins the activity's disposables only after subscribing
                    // returned normally.
                    disposables.a(observer)
                }
            }

            3 -> {
                val guideTextObj = p0 as List<*>
                // A null guide item passes a null guide list.
                val viewModel = activity.viewModel.guideItem.d() as GuideItemViewModel?
                activity.run { setGuideItems(guideTextObj, viewModel?.getGuideList()) }
            }
            4 -> {
                val location = p0 as Location
                location.apply {
                    activity.map?.let {
                        val pinStart = it.getPinByTag("startLocation")
                        // The start pin is created once under the tag "startLocation". Later
                        // locations move the first pin carrying that tag.
                        if (pinStart.isEmpty()) {
                            val pin = Pin(MapLocation(getLon(), getLat()), activity, 2131231046)
                            pin.offset = PointF(0f, -0.5f)
                            pin.setTag("startLocation")
                            activity.map?.pushPin(pin)
                        } else pinStart.first().setLocation(MapLocation(getLon(), getLat()))

                    }
                }
            }
            5 -> {
                val location = p0 as Location
                location.apply {
                    activity.map?.let {
                        val pinEnd = it.getPinByTag("endLocation")
                        // Same rule as the start pin, under the tag "endLocation".
                        if (pinEnd.isNullOrEmpty()) {
                            val pin = Pin(MapLocation(getLon(), getLat()), activity, 2131231050)
                            pin.offset = PointF(0f, -0.5f)
                            pin.setTag("endLocation")
                            activity.map?.pushPin(pin)
                        } else pinEnd.first().setLocation(MapLocation(getLon(), getLat()))
                    }
                }
            }
            6 -> { // set all pin
                val pinList : List<MapItem>? = p0 as List<MapItem>?
                activity.map?.apply {
                    // Pins tagged "pin" are removed before the null check, so a null list clears
                    // them and adds none.
                    getPinByTag("pin").forEach { removePin(it) }
                }
                if (pinList != null) {
                    activity.map?.apply {
                        getPinByTag("pin").forEach { removePin(it) }
                    }
                    for (pin in pinList) {
                        // Track items are loaded asynchronously and handed to TrackLoadedCallback
                        // instead of being turned into a pin here.
                        if (pin is TrackMapItem) {
                            val disposables = activity.disposables
                            val source = I_2(1, activity)
                            val trackRequest = TrackRequest(2, pin, activity)
                            val mapper = TrackRequestAdapter(27, trackRequest)
                            val observable: E4.l_2 = J_2(source, mapper).d(W4.e.c)
                            val callback = TrackLoadedCallback(activity, 2)
                            val onNext = ConsumerAdapter(27, callback)
                            val onError = K4.b_2.d
                            val observer = M4.c(1, onNext, onError)
                            observable.b(observer)
                            disposables.a(observer)
                            continue
                        }
                        // Items whose toPin returns null are skipped.
                        val mapPin = pin.toPin(activity)
                        if (mapPin != null) {
                            mapPin.setWeight(1)
                            mapPin.setTag("pin")
                            activity.map?.pushPin(mapPin)
                        }
                    }
                }
            }
            7 -> {
                val location = p0 as MapLocation
                // Both pins are created and pushed once, and later updates only move them.
                if(activity.currentPin != null) activity.currentPin?.setLocation(location)
                else {
                    activity.currentPin = Pin(location, activity, 2131231197).also {
                        it.setWeight(0)
                        it.offset = PointF(0.009f, -0.45f)
                        activity.map?.pushPin(it)
                    }
                }
                if(activity.destinationPin != null) activity.destinationPin?.setLocation(location)
                else {
                    activity.destinationPin = Pin(location, activity, 2131230930).also {
                        it.setWeight(0)
                        it.offset = PointF(0f, -0.3f)
                        activity.map?.pushPin(it)
                    }
                }

                // While no route is active, the map is centred only for the first update after
                // pendingLocation was set. The flag is cleared after every update, whether or not
                // a route is active.
                if (activity.isRouteActive) {
                    if (activity.followLocation) activity.map?.setLocation(location, true)

                    val viewModel = activity.viewModel

                    val requiredFields = viewModel.stopAlert
                    val currentStopField = viewModel.currentStop
                    val steps = viewModel.followSteps
                    // Nothing beyond moving the pins happens until followSteps, userLocation and
                    // currentStop all hold values.
                    val stops = steps.d() as List<BaseListViewModel>?
                    if (stops != null) {
                        val userLocation = viewModel.userLocation.d() as MapLocation?
                        if (userLocation != null) {
                            val currentStop = currentStopField.d() as StopViewModel?
                            if (currentStop != null) {
                                // Obtain new current stop
                                val new = GuideUtils.findCurrentStop(stops, currentStop, userLocation)
                                // currentStop and the alert change only when hasCurrentStopChanged
                                // reports a change. A null new stop is stored but raises no alert.
                                if (GuideUtils.hasCurrentStopChanged(stops, new, currentStop, userLocation)) {
                                    currentStopField.l(new)
                                    if (new != null) {
                                        // Alert for the alighting stop or the destination, else for the nearby stop
                                        if (!viewModel.isAlightingStop(new) && new.location != viewModel.destination.d()) {
                                            GuideUtils.findNearbyStop(steps.d() as List<BaseListViewModel>?, new)?.let {
                                                requiredFields.i(Event(StopAlert(it, 1, null)))
                                            }
                                        } else {
                                            requiredFields.i(Event(StopAlert(
                                                    new,
                                                    2,
                                                    GuideUtils.findNextDetail(steps.d() as List<BaseListViewModel>?, new)
                                            )))
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (activity.pendingLocation) {
                    activity.map?.setLocation(location, true)
                }
                activity.pendingLocation = false
            }
            8 -> {
                val b = p0 as Boolean
                val edit = activity.defaultSharedPref.edit()
                edit.putBoolean("guide_noti", b)
                edit.apply()
            }

            9 -> {
                val state = p0 as Event<*>
                // When getContentIfNotHandled returns null, nothing is shown and the device does
                // not vibrate.
                val event = state.getContentIfNotHandled() as StopAlert?
                if (event != null) {
                    val stopDetail = event.stop
                    val stopColour = stopDetail.color
                    val alertType = event.type
                    val tripDetail = event.detail
                    val stopStr = activity.getString(2131951808)
                    // With notifications off, the alert is dropped: no dialog and no vibration.
                    if (activity.viewModel.notificationEnabled.d() == true) {
                        val message = stopDetail.name
                        // Alert type 2 uses a title chosen by stop type 2 or by whether trip
                        // detail exists. Every other type shares one title.
                        val title = activity.getString(when (alertType) {
                            2 -> when (stopDetail.type) {
                                2 -> 2131951667
                                else -> when (tripDetail) {
                                    null -> 2131951801
                                    else -> 2131952108
                                }
                            }
                            else -> 2131951954
                        })
                        val fragment = activity.supportFragmentManager.findFragmentByTag("alert") as StopAlertDialog?
                        if (fragment != null && fragment.dialog != null && fragment.dialog!!.isShowing && !fragment.isRemoving) {
                            fragment.binding.titleText.text = title
                            fragment.binding.messageText.text = message
                            fragment.binding.stopColorView.run {
                                // A missing stop colour falls back to #aaaaaa, the same default
                                // the new dialog is given.
                                background.setColorFilter(Color.parseColor("#" + (stopColour ?: "aaaaaa")), PorterDuff.Mode.SRC_ATOP)
                                visibility = View.VISIBLE
                            }
                            if(tripDetail != null) {
                                fragment.binding.tripText.text = "$stopStr ${tripDetail.routeName ?: ""} (${tripDetail.headsign ?: ""})"
                                fragment.binding.guideText.text = activity.getGuideText(tripDetail)
                                D0.b_2.c(fragment.binding.tripIcon).m("https://transit-api.example/${tripDetail.iconPath ?: ""}").c(fragment.binding.tripIcon)
                                val colorCode = tripDetail.routeColor ?: ""
                                fragment.binding.routeColorView.run {
                                    background.setColorFilter(Color.parseColor("#$colorCode"), PorterDuff.Mode.SRC_ATOP)
                                    visibility = View.VISIBLE
                                }
                                fragment.binding.tripLayout.visibility = View.VISIBLE
                            } else {
                                // Without trip detail, the trip section is hidden so text from an
                                // earlier alert is not left visible.
                                fragment.binding.tripLayout.visibility = View.GONE
                            }
                        } else {
                            // The new dialog is shown under the tag "alert", so the next alert
                            // finds and reuses it.
                            StopAlertDialog().apply {
                                onDestroy = StopAlertCallback(stopDetail, this@GuideObserver.activity, 24, false)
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
                        // API 26 and above use the effect-based vibrate overload. Older devices
                        // vibrate for 500 ms.
                        if (Build.VERSION.SDK_INT >= 26) {
                            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(androidx.appcompat.app.C_2.d())
                        } else {
                            (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(500L)
                        }
                    }
                }
            }
            10 -> {
                val following = p0 as Boolean
                activity.binding2.followButton.text = activity.getText(if (following) 2131952084 else 2131951953)
                activity.binding2.followButton.backgroundTintList = F.f_2.d(activity, if (following) 2131100647 else 2131100620)
                if (following) {
                    val viewModel = activity.viewModel
                    val steps = (viewModel.steps.d() as List<BaseListViewModel>?)?.toMutableList() as ArrayList<BaseListViewModel>
                    val followSteps = ArrayList<BaseListViewModel>()
                    // followSteps keeps every step in order. After each trip detail with a tripId,
                    // it also gets that trip's stops strictly between fromStopId and toStopId.
                    // With trip stops A, B, C, D, E boarded at B and left at D, only C is
                    // inserted.
                    for (step in steps) {
                        followSteps.add(step)
                        if (step is StopDetailViewModel) {
                            val tripId = step.tripId
                            if (tripId != null) {
                                // Add the trip's stops after the boarding stop, up to the alighting stop
                                val tripStops = viewModel.tripStops["$tripId"] as List<StopViewModel?>?
                                if (tripStops != null) {
                                    var started = false
                                    for (tripStop in tripStops) {
                                        if (tripStop != null) {
                                            val stopId = tripStop.id
                                            // Stops up to and including the boarding stop are
                                            // skipped, so if fromStopId never matches, nothing is
                                            // inserted. If toStopId never matches, every stop
                                            // after the boarding stop is inserted. Null entries
                                            // are ignored.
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
                    // followSteps is published before a current stop is chosen, because the
                    // selection below reads it back.
                    viewModel.followSteps.l(followSteps)

                    // Select a stop on starting route
                    if (activity.pendingStopIndex != 0) {
                        val viewModel1 = activity.viewModel
                        val pendingStopIndex = activity.pendingStopIndex
                        ((viewModel1.followSteps.d() as List<BaseListViewModel>?)
                                ?.find { it is StopViewModel && it.id == pendingStopIndex } as? StopViewModel)?.let {
                            viewModel1.currentStop.l(it)
                        }
                        // Reset after one use even when no stop matched, so the next start falls
                        // back to the first stop with a location.
                        activity.pendingStopIndex = 0
                    } else { // Otherwise select the first stop that has a location
                        val viewModel1 = activity.viewModel
                        (viewModel1.followSteps.d() as List<BaseListViewModel>?)
                                ?.find { it is StopViewModel && it.location != null }?.let {
                            viewModel1.currentStop.l(it)
                        }
                    }
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                    // Directions are requested for the stop after the current one, and only when a
                    // guide host is attached.
                    if (fragment is StopListFragment) {
                        val stopsViewModel = fragment.stopsViewModel
                        stopsViewModel.currentOriginatedStopSubscription?.let { stopsViewModel.disposables.a(it) }
                        val host = fragment.guideHost
                        if (host != null) {
                            val viewModel2 = (host as GuideActivity).viewModel
                            GuideUtils.findNextStop(
                                    viewModel2.followSteps.d() as List<BaseListViewModel>?,
                                    viewModel2.currentStop.d() as StopViewModel?
                            )?.let {
                                stopsViewModel.requestDirections(it)
                            }
                        }
                    } else if (fragment is StepsFragment) {
                        fragment.startFollowing()
                    }
                    activity.followLocation = true
                    activity.map?.let { map ->
                        map.setZoom(16)
                        map.currentLocation
                    }
                    // The screen is kept on only while following, and the stop branch clears the
                    // flag again.
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    // Stopping clears the next-stop texts, the current stop and the instruction,
                    // and sets every stop in the fragment's list to state 0.
                    activity.viewModel.let { viewModel ->
                        viewModel.nextStopName.l("")
                        viewModel.nextStopInfo.l("")
                        viewModel.currentStop.l(null)
                    }
                    (activity.supportFragmentManager.findFragmentById(R.id.container))
                        ?.let { fragment ->
                            if (fragment is StopListFragment) {
                                fragment.stopsViewModel.run {
                                    following.l(false)
                                    (items.d() as List<BaseListViewModel>?)
                                            ?.forEach {
                                                if (it is StopViewModel) it.setState(0)
                                            }
                                    currentOriginatedStopSubscription?.let { disposables.j(it) }
                                    routePoints.l(emptyList<Any>())
                                }
                            } else if (fragment is StepsFragment) fragment.stepsViewModel.run { following.l(false); clearSelection() }
                        }
                    activity.viewModel.instruction.l("")
                    activity.followLocation = false
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            else -> {
                // Reached for any kind other than 0 to 10. Nothing happens unless a route is
                // active.
                val stop = p0 as StopViewModel

                if (activity.isRouteActive) {
                    val viewModel = activity.viewModel

                    val requiredFields = viewModel.nextStopName
                    val steps = viewModel.followSteps
                    val nextStepFields = viewModel.currentStop
                    val list = steps.d() as List<BaseListViewModel>?
                    var stopsLeft: Int? = null
                    var alightingStop: String? = null
                    var isTaxi: Boolean? = null
                    var nextStop: String? = null
                    if (list != null) {
                        // isNext turns true only after the selected stop, which is skipped by
                        // continue. So nextStop, alightingStop and isTaxi all come from later
                        // steps, and each keeps the first value found.
                        var isNext = false
                        for ((i, step) in list.withIndex()) {
                            if (step is StopViewModel) {
                                val matchedSelectedStop = (nextStepFields.d() as StopViewModel?)?.id
                                val stopName = step.name
                                val alightingLocation = step.location

                                // If this step is the selected stop, count the stops left
                                if (matchedSelectedStop == step.id) {
                                    // The selected stop must match on id and on both coordinates.
                                    // A stop with a matching id but other coordinates is treated
                                    // like any other stop.
                                    val selectedLat = (nextStepFields.d() as StopViewModel?)?.location?.getLat()
                                    if (selectedLat == alightingLocation?.getLat()) {
                                        val selectedLon = (nextStepFields.d() as StopViewModel?)?.location?.getLon()
                                        if (selectedLon == alightingLocation?.getLon()) {
                                            // When a trip detail directly follows the selected
                                            // stop, stopsLeft is that detail's whole stopCount.
                                            if (i + 1 < list.size && list[i + 1] is StopDetailViewModel) {
                                                stopsLeft = (list[i + 1] as StopDetailViewModel).stopCount
                                                isNext = true
                                                continue
                                            }
                                            // Otherwise walk back to the nearest trip detail, with
                                            // count as the distance to it. With [detail(stopCount
                                            // 5), S1, S2] and S2 selected at i 2, count reaches 2
                                            // and stopsLeft is 5 - 2 = 3. A null stopCount leaves
                                            // stopsLeft null.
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
                                if (isNext && nextStop == null) nextStop = stopName
                                if (isNext && alightingStop == null && viewModel.isAlightingStop(step)) {
                                    alightingStop = stopName
                                    continue
                                }
                            } else if (step is StopDetailViewModel && isNext && isTaxi == null) {
                                // mode 2 in the first trip detail after the selected stop picks
                                // the taxi wording.
                                isTaxi = step.mode == 2
                            }
                        }
                    }

                    // With no alighting stop after the selected one, the instruction becomes null.
                    // A known stop count wins over both the taxi and the walking wording.
                    val instruction: String? = if (alightingStop != null) {
                        if (stopsLeft != null) {
                            val stringTh = "\u0e25\u0e07\u0e1b\u0e49\u0e32\u0e22 $alightingStop (\u0e2d\u0e35\u0e01 $stopsLeft \u0e1b\u0e49\u0e32\u0e22)"
                            // The singular is used only for exactly 1: "1 stop", but "0 stops" and
                            // "3 stops".
                            val stringEn = "Get off at $alightingStop ($stopsLeft stop${if (stopsLeft == 1) "" else "s"})"
                            // Thai wording is used only when the locale is "th". Every other
                            // language gets English.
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
                    viewModel.instruction.l(instruction)

                    if (nextStop != null) {
                        val stops = steps.d() as List<BaseListViewModel>?
                        val selectedStop = GuideUtils.findNextStop(
                                steps.d() as List<BaseListViewModel>?,
                                nextStepFields.d() as StopViewModel?
                        )
                        val nextStopIndex = stops?.indexOfFirst { it == selectedStop }
                        // The next stop name is shown only when the stop from findNextStop is
                        // directly followed by a trip detail with a tripId. Otherwise the name is
                        // cleared to an empty string, while nextStopInfo keeps its last value.
                        if(stops != null && nextStopIndex != null && nextStopIndex != -1 && nextStopIndex + 1 < stops.size && stops[nextStopIndex + 1] is StopDetailViewModel) {
                            val step = stops[nextStopIndex+1] as StopDetailViewModel
                            if (step.tripId != null) {
                                requiredFields.l(nextStop)
                                viewModel.nextStopInfo.l(((stops[nextStopIndex]) as StopViewModel).subtitle)
                            }
                            else requiredFields.l("")
                        } else requiredFields.l("")
                    } else requiredFields.l("")

                    // Directions, stop info and the wait time are refreshed only when the
                    // container holds a StopListFragment. A StepsFragment only gets the stop
                    // selected.
                    val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                    if (fragment is StopListFragment) {
                        val requestDirectionsService = fragment.stopsViewModel
                        val viewModel1 = activity.viewModel
                        val currentStop = GuideUtils.findNextStop(
                                viewModel1.followSteps.d() as List<BaseListViewModel>?,
                                viewModel1.currentStop.d() as StopViewModel?
                        )
                        if (currentStop != null) {
                            requestDirectionsService.requestDirections(currentStop)
                            val number = requestDirectionsService.getStopNumber(currentStop)
                            if (number != null) {
                                val time = O.c.h(number.toInt(), "")
                                val language = AppConfig.currentLocale().language
                                requestDirectionsService.loadStopInfo(time, language)
                            }

                            // Find the trip beside the current stop in the fragment's list
                            val items = requestDirectionsService.items
                            var endStop: WaitTimeRequest? = null
                            if (items.d() != null) {
                                val itemList = items.d() as List<BaseListViewModel>
                                for ((i, item) in itemList.withIndex()) {
                                    if (item is StopViewModel) {
                                        val stopId = item.id
                                        if (stopId == currentStop.id && stopId != null) {
                                            val previous = if (i != 0) itemList[i - 1] else null
                                            val next = if (i != itemList.lastIndex) itemList[i + 1] else null
                                            // The trip leaving this stop (direction 1) is
                                            // preferred over the trip arriving at it (direction
                                            // 0). The first matching stop in the list decides.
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

                            val deviceId = activity.viewModel.deviceId.d() as String?
                            val data = endStop
                            // Without a trip beside the stop or without a device id, no wait time
                            // is requested.
                            if (data != null) {
                                val tripId = data.tripId
                                val stopId = data.stopId
                                // Fetch the wait time only when none is known for this stop and trip
                                if (deviceId != null && activity.waitTimes.none { it.stopId == stopId && it.tripId == tripId }) {
                                    val stopsViewModel = fragment.stopsViewModel
                                    val direction = data.direction
                                    val waitingTime = StopWaitingTime(stopId, tripId, null)
                                    val disposables = stopsViewModel.disposables
                                    val waitTime: E4.d_2<BaseResponse<Int>> = stopsViewModel.repository.getWaitTime(
                                            stopId.toString(),
                                            direction.toString(),
                                            deviceId,
                                            tripId
                                    )
                                    val mapper = ResponseMapper(9)
                                    val request = waitTime.f(FunctionAdapter(8, mapper)).o(W4.e.c)
                                    disposables.a(request.m(
                                            FunctionAdapter(9, WaitTimeCallback(waitingTime, stopsViewModel)),
                                            FunctionAdapter(10, WaitTimeCallback(stopsViewModel, waitingTime))
                                    ))
                                }
                            }
                        }
                    } else if (fragment is StepsFragment) {
                        fragment.stepsViewModel.selectStop(stop)
                    }
                }
            }
        }
    }
}
