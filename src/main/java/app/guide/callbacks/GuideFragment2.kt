/*
 * Builds the step-by-step guide list for one route and keeps it in a view model shared across the
 * host activity. setupViews reads the start location, end location and guide item from the
 * arguments. It groups the guide's instructions into a header, a start stop, stop, walk and taxi
 * rows and a destination, adds a map pin for each stop, and publishes rows and pins through the
 * view model. observeData then forwards pins, selection and loading changes to the host activity.
 * The host must implement the four callback interfaces cast in onAttach, and viewModelFactory must
 * be set before the view model is first read.
 */
package app.guide.callbacks

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.divider.ListDividerDecoration
import app.event.ListListener
import app.listeners.LocationSelectListener
import app.nearby.TripDetailViewModel2
import app.ui.binding.LocaleChecker
import app.config.AppConfig
import app.util.findCurrentWaitTime
import app.view.BaseFragment2
import guidescreen.GuideMapCallback
import com.synera.api.type.MapLocation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import mapoverlay.StopPin
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.GuideInstruction
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel
import java.util.concurrent.TimeUnit

class GuideFragment2 : BaseFragment2(), LocationSelectListener {
    /**
     * Must be assigned before viewModel is first read, because the lazy view model below is
     * created from it; reading it unset throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var tripListener: ListListener
    @JvmField
    var hostListener: ListenerCallbacks ?= null
    private var locationListener: LocationCallback ?= null
    /**
     * Set in onAttach and again on every selectedIndex change; startFollowing casts it to
     * GuideActivity.
     */
    var guideHost: GuideHost ?= null

    // multi activity viewmodel
    private val guideViewModelLazy: Lazy<TripDetailViewModel2> = lazy {
        // Scoped to the activity, so any fragment asking the same activity for
        // TripDetailViewModel2 gets this instance; it is created on the first read of viewModel
        // and reused after that.
        ViewModelProvider(requireActivity(), viewModelFactory).get(TripDetailViewModel2::class.java)
    }

    override fun setupHost() {
        super.setupHost()
        getMapHelper().dataSource = this
        getMapHelper().locationDelegate = this
    }

    override fun setupViews() {
        setupHost()
        showLoading(true)
        val guideViewModel = viewModel

        // start and end location of the guide
        guideViewModel.trips.value = arguments?.getParcelable<Location>("startLocation")
        guideViewModel.stops.value = arguments?.getParcelable<Location>("endLocation")
        // When no guideItem is passed, the row and pin lists below stay empty, and only the timer
        // and following still run.
        guideViewModel.guideItem.value = arguments?.getParcelable<GuideItemViewModel>("guideItem")

        // routeLoading is true only while rows and pins are built; both are published before it
        // turns false again.
        guideViewModel.routeLoading.value = true

        val items = arrayListOf<Any>()
        val pins = arrayListOf<StopPin>()
        val guideItem = guideViewModel.guideItem.value as GuideItemViewModel?
        if (guideItem != null) {
            // wait time of the first trip instruction that has one
            var routeName: String ?= null
            // Picks the first instruction with a trip id and a wait time above zero; when none has
            // one, routeName stays null and every stop row gets a null title.
            guideItem.guideList?.firstOrNull {
                it.tripId != null && it.waitTime != null && it.waitTime!! > 0.0
            }?.waitTime?.let { waitTime ->
                if (waitTime >= 3600.0) {
                    AppConfig.getSettings().getLanguage() == "th"
                } else if (waitTime <= 60.0) {
                    AppConfig.getSettings().getLanguage() == "th"
                }
                // Rounds seconds up to whole minutes: 90 s gives ceil(1.5) = 2, and 3600 s gives
                // 60.
                val waitTimeMin = Math.ceil(waitTime / 60).toInt()
                routeName = if (LocaleChecker.isLanguage("th")) {
                    "รอรถ $waitTimeMin นาที"
                } else {
                    "Arrive in $waitTimeMin min."
                }
            }

            // guide header
            guideItem.arrow = false
            // The header is items[0] and the start stop is items[1]; grouped stop, walk and taxi
            // rows follow, and the destination is appended last.
            items.add(guideItem)

            // calculate distance
            Math.ceil(guideItem.fDistance.toDouble())

            // starting stop
            val startText = if (LocaleChecker.isLanguage("th")) "ตำแหน่งเริ่มต้น" else "Starting Location"
            // The start row uses view type 0 and the start location stored in trips; the
            // destination row below uses type 2.
            items.add(StopViewModel(null, 0, startText, "2131231070", guideViewModel.trips.value as Location?,
                null, null, false, 0))

            // instructions collected into the next stop, walk or taxi item
            val groupGuideList = arrayListOf<GuideInstruction>()

            // guideList must be non-null here even though the wait-time search above allowed null;
            // the !! throws otherwise. Each pass either extends groupGuideList or flushes it into
            // one row and opens a new group with the current instruction.
            guideItem.guideList!!.forEachIndexed { index, instruction ->
                val isLastCheckPoint = index == guideItem.guideList!!.lastIndex

                // The first instruction only opens a group; unless it is also the last, the pass
                // ends so it can be compared with the next one.
                if(groupGuideList.isEmpty()) {
                    groupGuideList.add(instruction)
                    if(!isLastCheckPoint) return@forEachIndexed
                }
                // A group opened by a stop absorbs the next ride instruction (no stop id but a
                // trip id), which becomes the stop row's child and supplies its route color.
                if(groupGuideList.first().stopId != null) {
                    if(instruction.stopId == null && instruction.tripId != null) {
                        groupGuideList.add(instruction)
                    }
                }

                // list is the same object as groupGuideList, so clearing and adding below change
                // the group carried into the next pass.
                val list = groupGuideList

                list.firstOrNull()?.apply {
                    if(stopId != null) {
                        val stopLocatedInstruction = list.filter { it.stopId != null }
                        stopLocatedInstruction.forEach {
                            // Every stop-located instruction in the group gets a map pin; each
                            // must have a stopLocation, or the !! throws.
                            pins.add(StopPin(it.stopLocation!!.lat, it.stopLocation!!.lon, it.stopPinImageUrlHD))
                        }
                        // Builds the stop row from the group's first instruction, which must have
                        // instructionText and stopLocation. The route color comes from the last
                        // instruction only when a ride was absorbed; for example, [stop A, ride
                        // 12] gives a row for A with ride 12's color and ride 12 as its child.
                        val pins = StopViewModel(stopId, instructionText!!, "https://transit-api.example/"+stopIconUrlHD, stopLocation!!, interval, if(list.size > 1) list.last().routeColor else null)
                        (items.lastOrNull() as? StopViewModel)?.takeIf { it.id != null }?.let {
                            pins.line = it.code ?: "aaaaaa"
                        }

                        list.lastOrNull()?.let {
                            if(list.size > 1) pins.children.add(it)
                        }
                        pins.title = routeName

                        items.add(pins)
                        list.clear()

                        // A ride instruction was already used as this row's child, so the next
                        // group opens on the following instruction; any other instruction opens
                        // the new group itself.
                        if(instruction.stopId == null && instruction.tripId != null) {
                            return@forEachIndexed
                        }
                        list.add(instruction)
                    }
                }

                // A walk group (no stop id, no taxi) keeps collecting walk instructions;
                // return@apply only leaves this block, so the pass ends without a row. A different
                // instruction, or the last one, flushes the group into one walk row.
                list.firstOrNull()?.takeIf { it.stopId == null && it.useTaxi != true }?.apply {
                    if(instruction.stopId == null && instruction.useTaxi != true) {
                        if(!list.contains(instruction)) {
                            list.add(instruction)
                        }
                        if(!isLastCheckPoint) {
                            return@apply
                        }
                    }

                    val totalTime = list.sumOf { it.interval ?: 0 }
                    // Intervals are summed in seconds and rounded up to minutes: 130 s gives
                    // ceil(2.17) = 3.
                    val walkTimeMin = Math.ceil(totalTime/60.0).toInt()
                    val totalDistance = list.sumOf { it.instructionDistance ?: 0 }
                    // Distances are in metres. Below 1000 they stay whole, e.g. 850 m. Below 100
                    // km they round up to tenths of a kilometre: 1250 gives ceil(12.5) = 13, then
                    // 1.3 km. From 100 km they round up to whole kilometres, e.g. 123456 gives 124
                    // km.
                    val distanceFormat = when {
                        totalDistance >= 1000 -> {
                            when {
                                totalDistance < 100000 -> (Math.ceil(totalDistance/100.0).toInt() / 10.0).toString()
                                else -> Math.ceil(totalDistance/1000.0).toInt().toString()
                            }
                        }
                        else -> totalDistance.toString()
                    }

                    val distanceTextTH = "$distanceFormat ${if(totalDistance >= 1000) "กม." else "ม."}"
                    val distanceTextEN = "$distanceFormat ${if(totalDistance >= 1000) "km." else "m."}"
                    val walkText = if(LocaleChecker.isLanguage("th")) {
                        "เดิน $walkTimeMin นาที ($distanceTextTH)"
                    } else {
                        "Walk $walkTimeMin min. ($distanceTextEN)"
                    }

                    // View type 1 rows carry one text line per walk instruction, made of its turn
                    // text, its instruction text and its distance in metres.
                    val walkGuide = StopDetailViewModel(
                        viewType = 1,
                        text = walkText,
                        walkInstructions = list.map {
                            "${it.turnText} ${it.instructionText}  ${if (LocaleChecker.isLanguage("th")) "${it.instructionDistance} ม." else  "${it.instructionDistance} m."}"
                        }
                    )
                    items.add(walkGuide)
                    list.clear()
                    // The instruction that ended the walk opens the next group, and the pass ends
                    // so the taxi check below does not see it this time.
                    list.add(instruction)
                    return@forEachIndexed
                }

                // Taxi groups follow the same collect-then-flush rule as walk groups, keyed on
                // useTaxi being true.
                list.firstOrNull()?.takeIf { it.stopId == null && it.useTaxi == true }?.apply {
                    if(instruction.stopId == null && instruction.useTaxi == true) {
                        if(!list.contains(instruction)) {
                            list.add(instruction)
                        }
                        if(!isLastCheckPoint) {
                            return@apply
                        }
                    }

                    val totalTime = list.sumOf { it.interval ?: 0 }
                    // Here minutes round down by integer division (150 s gives 2). Distance is
                    // always shown in kilometres, to one decimal below 100 km: 850 m gives
                    // ceil(8.5) = 9, then 0.9 km.
                    val walkTimeMin = totalTime/60
                    val totalDistance = list.sumOf { it.instructionDistance ?: 0 }
                    val distanceFormat = when {
                        totalDistance < 100000 -> (Math.ceil(totalDistance / 100.0).toInt() / 10.0).toString()
                        else -> Math.ceil(totalDistance / 1000.0).toInt().toString()
                    }
                    val walkText = if(LocaleChecker.isLanguage("th")) {
                        "ขึ้นแท็กซี่/อื่นๆ $walkTimeMin นาที ($distanceFormat กม.)"
                    } else {
                        "Take a taxi/Others $walkTimeMin min. ($distanceFormat km.)"
                    }
                    items.add(StopDetailViewModel(
                        viewType = 2,
                        text = walkText
                    ))
                    list.clear()
                    list.add(instruction)
                }
            }
            // destination stop
            val destination = if (LocaleChecker.isLanguage("th")) "ถึงจุดหมาย" else "Destination"
            items.add(StopViewModel(null, 2, destination, "2131230983", guideViewModel.stops.value as Location?,
                null, null, false, 0))
        }

        // Rows and pins are published only after the whole loop, so observers never see a partial
        // list; observeData forwards pinImage to the host.
        guideViewModel.items.value = items
        guideViewModel.pinImage.value = pins
        guideViewModel.routeLoading.value = false


        // real time bus update
        val updateDisposable = Observable.interval(15, 15, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                io.reactivex.rxjava3.functions.Consumer {
                    // Each tick runs here on the main thread, first 15 s after subscribing and
                    // every 15 s after that, and only logs.
                    println("Guide Update")
                },
                io.reactivex.rxjava3.functions.Consumer { println("===============${it.localizedMessage}===============")
                    it.printStackTrace()
                }
            )

        // Kept in the view model so that startFollowing can add it to disposables and
        // onDestroyView can dispose it; an undisposed interval keeps ticking.
        guideViewModel.disposable = updateDisposable

        // Called last, so the timer is already stored when startFollowing adds it to the
        // disposables.
        startFollowing()
    }

    /** Also run when following starts (GuideObserver 10). */
    fun startFollowing() {
        // Does nothing while guideHost is null or its details are hidden; a host that is not a
        // GuideActivity makes the cast throw.
        val guideViewModel = viewModel
        // keep the updates and select the current stop while the guide is shown
        guideHost?.takeIf { (it as GuideActivity).isDetailsShown }?.run {
            // Adds the timer to the view model's disposables; onDestroyView removes it again
            // before disposing it.
            guideViewModel.disposable?.let { guideViewModel.disposables.add(it) }

            // Looks up the current stop from the activity view model's current items and active
            // wait time; when findCurrentWaitTime returns null, no stop is selected.
            val activityViewModel = (this as GuideActivity).viewModel
            findCurrentWaitTime(
                stops = activityViewModel.currentItems.value as List<StopViewModel>?,
                activeWaitTime = activityViewModel.waitingTimes.value as StopViewModel?
            )?.let {
                guideViewModel.selectStop(it)
            }

        }
    }

    override fun observeData() {
        super.observeData()

        // Pins reach the host only when the list is non-null and hostListener is set.
        viewModel.pinImage.observe(this, Observer { models ->
            if (models != null) {
                hostListener?.onItemsUpdated(models)
            }
        })
        // Reassigns guideHost from the activity on every change and passes the index less 2, so
        // index 5 selects section 3.
        viewModel.selectedIndex.observe(this, Observer { index ->
            guideHost = requireActivity() as GuideActivity
            guideHost?.setupSection(index-2)
        })
        viewModel.isLoading.observe(this, Observer { flag ->
            showLoading(flag)
        })
        // The trip's live vehicles (loadTripDetail), redrawn by MapPinCallback 1 after a rotation.
        viewModel.loading.observe(this, Observer<Any?> { pins ->
            (activity as GuideMapCallback?)?.updateGpsPins(pins as List<*>? ?: emptyList<Any>())
        })
        // A stop's wait time (StopWaitingTimeCallback), asked for while following.
        viewModel.routeTitle.observe(this, LiveDataObserver(this, 3))
    }

    override fun getHeaderConfig(): ListDividerDecoration? = null

    fun stopScroll() = binding.recyclerView.stopScroll()

    /**
     * Replaces the base view model with the shared activity-scoped instance; every read goes
     * through the lazy and returns the same object.
     */
    override val viewModel: TripDetailViewModel2 get() = guideViewModelLazy.value

    fun showTrip(tripId: Int, tripText: String, indexStart: Int?, indexEnd: Int?) {
        // Runs only when hostListener is set, which must be a GuideActivity. It clears the
        // activity's error text and shows the trip map in guideMapTripLayout. firstStop and
        // lastStop are put only when given, so TripMapFragment2 finds them absent otherwise.
        hostListener?.let {
            val activity = it as GuideActivity
            activity.viewModel.error.value = ""

            val fragment = TripMapFragment2()
            val bundle = Bundle()
            bundle.putInt("tripId", tripId)
            indexStart?.let { bundle.putInt("firstStop", it) }
            indexEnd?.let { bundle.putInt("lastStop", it) }
            fragment.arguments = bundle

            // Added to the back stack, so going back removes the trip map with the reverse slide
            // animations.
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.guideMapTripLayout, fragment)
                .addToBackStack(fragment.toString())
                .commit()
        }
    }

    /**
     * Map selections go straight to the host's LocationCallback set in onAttach; before attach
     * they are dropped.
     */
    override fun onLocationSelected(location: MapLocation) {
        locationListener?.onLocation(location)
    }

    //region LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // The four casts run in order; the first one the host fails throws, and fields
            // assigned before it keep their values.
            tripListener = context as ListListener
            hostListener = context as ListenerCallbacks
            locationListener = context as LocationCallback
            guideHost = context as GuideHost
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnHeadlineSelectedListener"
            )
        }
    }

    override fun onDestroyView() {
        // Unsubscribe any subscriptions.
        viewModel.disposable?.let { viewModel.disposables.remove(it); it.dispose() }
        // The observers use the fragment as owner while the view model lives with the activity, so
        // they are removed here rather than when the fragment's lifecycle ends.
        viewModel.pinImage.removeObservers(this)
        viewModel.selectedIndex.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.isLoading.removeObservers(this)
        viewModel.routeTitle.removeObservers(this)
        super.onDestroyView()
    }
    //endregion
}
