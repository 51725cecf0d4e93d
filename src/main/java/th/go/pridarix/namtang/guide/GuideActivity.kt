/*
 * Hosts the route-guide screen: a map with the chosen route's lines, stop pins and live vehicle
 * pins, plus a guide fragment and control buttons over it. initPreferences fills
 * RouteGuideViewModel from the launching intent or from the "guide" preferences that onPause
 * writes. LiveData observers and map callbacks then draw lines, fit bounds and reconcile pins.
 * Accelerometer and magnetometer readings are smoothed into a heading that turns the direction
 * pin. While paused with details shown, state is saved and RouteService may start, and onResume
 * stops that service and reads the saved waiting times back.
 */
package th.go.pridarix.namtang.guide

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import app.view.BaseActivity
import app.binding.contentView
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.synera.api.IStatusListener
import com.synera.api.IZoomListener
import com.synera.api.Line
import com.synera.api.Map
import com.synera.api.Pin
import com.synera.api.type.MapLocation
import dialog.ActionCallback
import dialog.ChoiceCallback
import dialog.ConfirmCallback
import dialog.NoGpsFragment
import dialog.ReminderCallback
import app.guide.callbacks.GuideClickHandler
import app.guide.callbacks.GuideFragment2
import app.guide.callbacks.GuideHost
import guidescreen.GuideMapCallback
import app.guide.callbacks.GuideObserver
import app.guide.callbacks.ListenerCallbacks
import app.guide.callbacks.LocationCallback
import app.guide.callbacks.MapSetupListener
import app.guide.callbacks.ZoomTouchListener
import java.util.Calendar
import kotlin.math.abs
import app.event.ListListener
import locale.LanguageManager as LocaleManager
import app.nearby.RouteGuideViewModel
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.GuideInstruction
import th.go.pridarix.namtang.data.remote.model.Location
import app.ui.binding.MapFragmentBinding as ActivityGuideBinding
import th.go.pridarix.namtang.guide.viewmodel.SearchConfig
import mapoverlay.TripPin as IGpsPin
import mapoverlay.BasePin as MapPin
import mapoverlay.StopPin
import th.go.pridarix.namtang.service.RouteService
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel
import timber.log.Timber

class GuideActivity : BaseActivity(),
    IStatusListener,
    IZoomListener,
    GuideMapCallback,
    ListListener,
    ListenerCallbacks,
    LocationCallback,
    GuideHost,
    ActionCallback,
    ConfirmCallback,
    ReminderCallback,
    ChoiceCallback,
    SensorEventListener {

    /**
     * Must be assigned before viewModel is first read, because the lazy initializer uses it and a
     * lateinit read before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding: ActivityGuideBinding by contentView(R.layout.activity_guide)

    override fun getBinding2(): ViewDataBinding = binding

    /**
     * Lazy, so the ViewModel is created on first access from whichever lifecycle step reads it
     * first.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RouteGuideViewModel::class.java]
    }

    /**
     * Stays null until the map view reports it is ready, so every map call here goes through a
     * null-safe call and does nothing before then.
     */
    @JvmField
    var map: Map? = null

    /**
     * Read by postZoom, which moves the map one level per call while this flag is set.
     */
    @JvmField
    var zoomIn = false

    @JvmField
    var zoomOut = false

    @JvmField
    var searchConfig: SearchConfig? = null
    @JvmField
    var guideItem: GuideItemViewModel? = null
    @JvmField
    var placeStartName: String? = null

    @JvmField
    var placeName: String? = null

    /**
     * Only checked for presence in onSensorChanged; heading updates are skipped while it is null.
     */
    var currentLocationPin: Pin? = null

    var currentDirectionPin: Pin? = null

    /**
     * Not read anywhere in this activity.
     */
    var locationRequested = false

    /**
     * Set by handleBackPress when the title already shows placeName; onPause then clears the saved
     * "guide" preferences instead of writing them.
     */
    var restored = false

    lateinit var compassSensor: SensorManager

    /**
     * Set true in onResume before requesting the current location. onLocation sets it false again
     * once the map has been centred, and a user move of the map also clears it.
     */
    var followLocation = false

    var currentStopId = 0

    /**
     * Restored from the "waitingTimeLog" preference in onResume and initPreferences, and written
     * back in onPause.
     */
    @JvmField
    var waitingTimes = ArrayList<StopWaitingTime>()

    @JvmField
    val pinData = MutableLiveData<List<*>>()

    /**
     * A null showDetails value counts as shown, so before the LiveData has a value the code takes
     * the details branch.
     */
    val isDetailsShown: Boolean
        get() = viewModel.showDetails.value ?: true

    /**
     * Running low-pass state for the accelerometer and magnetometer, reassigned on each sensor
     * event. Zeros here mean no reading has arrived yet.
     */
    var gravity = FloatArray(3)
    var geomagnetic = FloatArray(3)


    /**
     * Clones the current constraints, moves only the bottom guideline to 70% of the height when
     * shown or 100% when hidden, and applies the result without animation.
     */
    private fun applyBottomGuideline(show: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.guideLayout)
        constraintSet.setGuidelinePercent(R.id.bottomGuideline, if (show) 0.7f else 1f)
        constraintSet.applyTo(binding.guideLayout)
    }

    /**
     * Same guideline edit as applyBottomGuideline, but the change is animated because the
     * transition starts before the constraints are applied.
     */
    private fun applyTopGuideline(topNav: Boolean) {
        TransitionManager.beginDelayedTransition(binding.guideLayout, null)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.guideLayout)
        constraintSet.setGuidelinePercent(R.id.topGuideline, if (topNav) 0.7f else 1f)
        constraintSet.applyTo(binding.guideLayout)
    }

    /** The two steps of the panel toggle (ActivityRunnable, GuideObserver 2). */
    fun applyState(flag: Boolean) = applyTopGuideline(flag)

    /**
     * Moves the bottom guideline without animation, the counterpart of applyState.
     */
    fun resetState(flag: Boolean) = applyBottomGuideline(flag)

    /**
     * Adds the route lines to the map, recoloured per step. If details are hidden, it then fits
     * the camera to all lines and zooms out one level. When directions is non-null it needs an
     * entry at every line index.
     */
    fun drawRoute(lines: List<Line>?, directions: List<GuideInstruction?>?) {
        if (lines == null) return
        val list = lines.toMutableList()
        viewModel.run {
            // lines whose index is listed in taxiIndices are replaced by an unnamed dashed line
            for ((index, route) in list.withIndex()) {
                // binarySearch gives a correct hit only if taxiIndices is sorted ascending. Each
                // hit replaces the line with a new dashed Line that keeps the same points.
                if (taxiIndices.binarySearch(index) >= 0) {
                    list[index] = Line("", route.locations, true)
                }
            }
        }
        // Index i of lines is paired with index i of directions, so both lists must be in the same
        // step order.
        for ((index, it) in list.withIndex()) {
            val d = directions?.get(index)
            if (d != null && d.routeColor != null) {
                // routeColor is a hex string without the leading '#'. For example, "FF8000" gives
                // red 1.0, green 128/255 ≈ 0.50 and blue 0, and alpha is always forced to 1.
                // Color.parseColor throws on a string it cannot read.
                val routeColor = Color.parseColor("#".plus(d.routeColor))
                it.color = floatArrayOf(
                    Color.red(routeColor).div(255f),
                    Color.green(routeColor).div(255f),
                    Color.blue(routeColor).div(255f),
                    1f,
                )
            } else {
                // Fallback RGBA used when a step has no direction or no routeColor.
                it.color = floatArrayOf(
                    0f, 0.37f, 0.67f, 1f
                )
            }
            it.setWidth(resources.getDimension(R.dimen.m5).toInt())
            it.setWeight(resources.getDimension(R.dimen.m5).toInt())
            map?.addLine(it)
        }
        // With details hidden the whole route is framed. The extra zoomOut leaves a margin around
        // the lines.
        if (!isDetailsShown) {
            map?.run {
                bound(allLines.toList(), false, false, false, false)
                zoomOut()
            }
        }
    }

    /**
     * Centres the map once on the reported location and stops following, so later location reports
     * do not pull the camera back.
     */
    override fun onLocation(location: MapLocation) {
        followLocation = false
        map?.setLocation(location, true)
    }

    /**
     * Reconciles the map's "gps" pins with the new list, keyed by each pin's id stored as its
     * data. For example, with A and B on the map and B and C incoming, B gets a new icon and
     * location, C is created, and A is removed.
     */
    override fun updateGpsPins(gpsPins: List<*>) {
        // Whatever is left in this map after the loop had no match in gpsPins and is removed
        // below. Every "gps" pin's data must be a String or the cast fails.
        val buffer = hashMapOf<String, Pin>()
        for (pin in map?.getPinByTag("gps") ?: emptyArray<Pin>()) {
            buffer[pin.data as String] = pin
        }
        for (gpsPin in gpsPins) {
            gpsPin as IGpsPin
            val id = gpsPin.id
            // Existing pin: the icon is redrawn using the map's current rotation, then the pin is
            // moved and dropped from the removal buffer.
            if (buffer.containsKey(id)) {
                buffer[id]?.run {
                    setIcon(
                        gpsPin.createIconBitmap(
                            this@GuideActivity,
                            gpsPin.label ?: "",
                            this@GuideActivity.map?.rotate ?: 0f,
                        )
                    )
                }
                buffer[id]?.setLocation(gpsPin.location, true)
                buffer.remove(id)
                continue
            }
            // New pins are tagged "gps" and carry their id so the next update can find them.
            val pin = gpsPin.createPin(this)
            pin.setWeight(1)
            pin.offset = PointF(0f, 0f)
            pin.setTag("gps")
            pin.setData(id)
            map?.pushPin(pin)
        }
        for (pin in buffer.values) {
            map?.removePin(pin)
        }
    }

    /**
     * Handles the dialog action. With coarse location granted, it opens location settings only if
     * the GPS provider is off. Otherwise it opens this app's details page so the permission can be
     * granted there.
     */
    override fun onAction() {
        if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val dlgIn = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            val lm =
                getSystemService(LOCATION_SERVICE) as LocationManager
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startActivity(dlgIn)
            }
            return
        }
        val uri = Uri.fromParts("package", packageName, null)
        val appIn = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri)
        startActivity(appIn)
    }

    override fun onMessage(message: String) {
        viewModel.error.value = message
    }

    override fun finishZoomAnimation(zoom: Int) {
    }

    /**
     * Publishes the items to pinData. With details shown, it centres on the last route status.
     * Otherwise it frames the camera on pins built from the StopPin items only.
     */
    override fun onItemsUpdated(items: List<*>) {
        pinData.value = items
        if (isDetailsShown) {
            viewModel.routeStatus.value?.run {
                map?.setLocation(this, true)
            }
        } else {
            val pins = items.filterIsInstance<StopPin>()
                .map { it.createPin(this) }
            map?.bound(
                pins, false, true, false, false
            )
        }
    }

    override fun onListChanged(pins: List<*>) {
        pinData.value = pins
    }

    override fun onRouteDrawn(line: Line?) {
        map?.run {
            clearLine()
            line?.let {
                addLine(it)
            }
        }
    }

    /**
     * Any index outside the combined line list, such as a negative one, clears the map and redraws
     * every line.
     */
    override fun setupSection(index: Int) {
        // The leg of the selected step is drawn alone; any other step brings back the whole route.
        val lines = viewModel.combined.value as List<Line>?
        if (lines != null && index in lines.indices) {
            onRouteDrawn(lines[index])
        } else {
            map?.clearLine()
            drawRoute(lines, viewModel.selectedRoute.value?.guideList)
        }
    }

    /**
     * A null count clears the loading text. Otherwise count/60 is rounded up: 0 gives null, 45
     * gives 1 (the single form), 150 gives 3 (formatted with 3), and 3600 gives 60 (the hours
     * string).
     */
    override fun onCountChanged(count: Int?) {
        count?.let {
            val etaMinutes = Math.ceil(it / 60.0).toInt()
            viewModel.loadingRoute.value =
                if (etaMinutes == 0) null
                else if (etaMinutes >= 60) getString(R.string.route_time_hours)
                else if (etaMinutes <= 1) getString(R.string.route_time_one)
                else getString(R.string.route_time_multiple, etaMinutes)
        } ?: run {
            viewModel.loadingRoute.value = null
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * On first creation the guide fragment is added with the start, end and guideItem as
     * arguments. After recreation the fragment manager restores it, so it is not added twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        savedInstanceState ?: run {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.fragmentContainerView,
                    GuideFragment2().apply {
                        arguments = Bundle().apply {
                            putParcelable(
                                "startLocation",
                                this@GuideActivity.viewModel.startLocation.value
                            )
                            putParcelable(
                                "endLocation",
                                this@GuideActivity.viewModel.destination.value
                            )
                            putParcelable("guideItem", this@GuideActivity.guideItem)
                        }
                    }
                )
                commitAllowingStateLoss()
            }
        }
        // Only the SensorManager is stored here. Listeners are registered in onResume and removed
        // in onPause.
        compassSensor = getSystemService(SENSOR_SERVICE) as SensorManager
    }

    /**
     * Only a status update that reports a change with the description "move location" stops the
     * camera from following the user.
     */
    override fun onMapStatusUpdated(
        location: MapLocation?,
        scale: Int,
        rotate: Float,
        description: String?,
        changed: Boolean,
    ) {
        if (changed && description == "move location") {
            followLocation = false
        }
    }

    /**
     * Sensors are unregistered first so no heading updates arrive while paused.
     */
    override fun onPause() {
        compassSensor.unregisterListener(this)
        // Saves the trip to the private "guide" preferences unless the user backed out of the
        // restored view or details are hidden. initPreferences reads these keys when launched
        // without a guideItem.
        if (!restored && isDetailsShown) {
            getSharedPreferences("guide", Context.MODE_PRIVATE).edit().apply {
                putString(
                    "placeName",
                    placeName
                )
                putString(
                    "startLocation",
                    Gson().toJson(
                        viewModel.startLocation.value
                    )
                )
                putString("endLocation", Gson().toJson(viewModel.destination.value))
                putString("guideItem", Gson().toJson(guideItem))
                putString("tripStopLists", Gson().toJson(viewModel.stopIndexMap))
                putLong("saveTime", Calendar.getInstance().timeInMillis)
                putString("waitingTimeLog", Gson().toJson(waitingTimes))
                apply()
            }
            val mapShown = viewModel.mapVisible.value ?: true
            // Below API 29 there is no separate background-location permission, so the version
            // check alone is enough there.
            val hasPermission =
                Build.VERSION.SDK_INT < 29 ||
                        ContextCompat.checkSelfPermission(
                            this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            // RouteService starts only if the map is visible and background location is allowed.
            // It receives the path id, place name, current waiting times and current guide items.
            if (mapShown && hasPermission) {
                startService(
                    Intent(this, RouteService::class.java).apply {
                        putExtra("PATH_ID", viewModel.source.value)
                        putExtra("PLACE_NAME", this@GuideActivity.placeName)
                        putExtra("CURRENT_STOP", viewModel.waitingTimes.value)
                        putParcelableArrayListExtra(
                            "GUIDE_LIST",
                            viewModel.currentItems.value?.toMutableList() as ArrayList<BaseListViewModel>
                        )
                    }
                )
            }
        } else {
            // On this branch all saved guide state is erased, so the next launch without an intent
            // guideItem finds nothing to restore.
            getSharedPreferences("guide", Context.MODE_PRIVATE).edit().apply {
                clear()
                apply()
            }
        }
        disposables.clear()
        super.onPause()
    }

    /**
     * Both sensors are registered separately; a device missing either one simply gets no heading
     * updates.
     */
    override fun onResume() {
        super.onResume()
        compassSensor.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
            compassSensor.registerListener(
                this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI
            )
        }
        compassSensor.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magneticField ->
            compassSensor.registerListener(
                this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI
            )
        }
        // Waiting times saved by onPause are read back so they survive a pause and resume in the
        // same activity.
        val savedWaitingTime = getSharedPreferences(
            "guide",
            Context.MODE_PRIVATE
        ).getString("waitingTimeLog", null)
        if (savedWaitingTime != null) {
            waitingTimes =
                Gson().fromJson(
                    savedWaitingTime,
                    Array<StopWaitingTime>::class.java
                ).toMutableList() as ArrayList<StopWaitingTime>
        }
        // With details shown, it follows the user again and asks the map for a fresh location,
        // which arrives in onLocation.
        if (isDetailsShown) {
            followLocation = true
            map?.getCurrentLocation()
        }
        // The activity is in the foreground, so any RouteService started in onPause is stopped.
        stopService(Intent(this, RouteService::class.java))
    }

    override fun onScale(scale: Float) {
    }

    /** Low-pass filter that smooths raw sensor readings into [output]. */
    private fun lowPass(input: FloatArray, output: FloatArray): FloatArray {
        // Each call moves the stored value 10% toward the new reading. For example, a stored 0 and
        // an input of 10 give 1.0, and the next input of 10 gives 1.9.
        for (i in input.indices) {
            output[i] = (input[i] - output[i]) * 0.1f + output[i]
        }
        return output
    }

    /**
     * Smooths whichever sensor fired, then computes the device heading from both filtered vectors
     * and rotates the direction pin against the map's rotation.
     */
    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> gravity = lowPass(
                event.values.copyOf(),
                gravity,
            )
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = lowPass(
                event.values.copyOf(),
                geomagnetic,
            )
        }
        // An exact zero in either vector is treated as no reading yet, which happens until both
        // sensors have reported at least once.
        if (gravity[2] == 0f || geomagnetic[0] == 0f) {
            Timber.tag("sensor-changed").d("sensor values not ready")
            return
        }
        val rotationMatrix = FloatArray(9)
        val i = FloatArray(9)
        // getRotationMatrix returns false when the vectors cannot give a matrix, for example in
        // free fall, and the event is then ignored.
        if (SensorManager.getRotationMatrix(rotationMatrix, i, gravity, geomagnetic)) {
            // Heading changes are applied only for events reporting high accuracy.
            if (event.accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
                currentLocationPin?.run {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(rotationMatrix, orientation)
                    // orientation[0] is the azimuth in radians. It is turned into degrees so it
                    // can be compared with map.rotate.
                    val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    val rotate = (map?.rotate ?: 0f)
                    // Any nonzero difference triggers a redraw. The pin's rotation is the map
                    // rotation minus the azimuth, so it points the device's way on a rotated map.
                    if (abs(rotate - azimuth) > 0f) {
                        currentDirectionPin?.setRotate(-azimuth + rotate)
                        map?.requestRenderOnce("change currentDirectionPin rotation")
                    }
                }
            }
        }
    }

    /**
     * Steps one zoom level in whichever direction flags are set, only within the map's limits. If
     * both flags are set, both steps run.
     */
    override fun postZoom(zoom: Int) {
        if (zoomIn) {
            map?.run {
                if (canZoomIn()) {
                    setZoom(this.zoom + 1, true)
                }
            }
        }
        if (zoomOut) {
            map?.run {
                if (canZoomOut()) {
                    setZoom(this.zoom - 1, true)
                }
            }
        }
    }

    override fun preZoom(zoom: Int) {
    }

    /**
     * Loads the trip either from the launching intent (a fresh start) or from the "guide"
     * preferences saved in onPause. Then, if guide notifications are enabled but not allowed, it
     * hides the map and shows NoGpsFragment.
     */
    override fun initPreferences() {
        super.initPreferences()
        searchConfig = intent.getParcelableExtra("searchConfig")
        placeStartName = intent.getStringExtra("placeStartName")
        val item: GuideItemViewModel? = intent.getParcelableExtra("guideItem")
        guideItem = item
        // Fresh start: the viewModel gets the place name, path id, endpoints and route, builds the
        // guide list, and loads details for every step that has a trip id.
        if (item != null) {
            placeName = intent.getStringExtra("placeName")
            viewModel.run {
                error.value = this@GuideActivity.placeName
                source.value = item.pathId.toString()
                startLocation.value = intent.getParcelableExtra("startLocation")
                destination.value = intent.getParcelableExtra("endLocation")
                selectedRoute.value = this@GuideActivity.guideItem
                buildGuideList()
                item.guideList?.mapNotNull { it.tripId }?.forEach {
                    loadTripDetail("$it", LocaleManager.getInstance().language)
                }
            }
        } else {
            // Restore path: every value comes from the saved JSON. Gson.fromJson returns null for
            // a null string, so missing keys leave nulls in the viewModel.
            getSharedPreferences("guide", Context.MODE_PRIVATE).run {
                guideItem = Gson().fromJson(getString("guideItem", null), GuideItemViewModel::class.java)
                placeName = getString("placeName", null)
                viewModel.error.value = placeName
                viewModel.source.value = guideItem?.pathId.toString()
                viewModel.startLocation.value =
                    Gson().fromJson(
                        getString("startLocation", null),
                        Location::class.java
                    )
                viewModel.destination.value =
                    Gson().fromJson(
                        getString("endLocation", null),
                        Location::class.java
                    )
                val currentLocationString = getString("currentLocation", null)
                if (currentLocationString != null) {
                    viewModel.routeStatus.value =
                        Gson().fromJson(
                            currentLocationString,
                            Location::class.java
                        ).run {
                            MapLocation(lon, lat)
                        }
                }
                viewModel.selectedRoute.value = guideItem
                viewModel.buildGuideList()
                // A TypeToken is needed because the map values are generic lists, which Gson
                // cannot rebuild from a plain class.
                viewModel.stopIndexMap =
                    Gson().fromJson<HashMap<String, List<StopViewModel>>>(
                        getString("tripStopLists", null),
                        TypeToken.getParameterized(
                            HashMap::class.java,
                            String::class.java,
                            TypeToken.getParameterized(List::class.java, StopViewModel::class.java).type
                        ).type
                    )
                waitingTimes =
                    Gson().fromJson(
                        getString("waitingTimeLog", null),
                        Array<StopWaitingTime>::class.java
                    ).toMutableList() as ArrayList<StopWaitingTime>
                currentStopId = getInt("currentStopId", 0)
                // The saved state is consumed once: it is cleared right after reading, so only a
                // later onPause can write it again.
                edit().clear().apply()
            }
            // A restored trip starts with details toggled from their current state, rather than as
            // a fresh start does.
            viewModel.toggleDetails()
        }
        // "guide_noti" defaults to true. From API 33 on, notifications also need the
        // POST_NOTIFICATIONS permission.
        val isSendNoti = getDefaultSharedPref().getBoolean("guide_noti", true)
        if (isSendNoti) {
            val showNotification = NotificationManagerCompat.from(this).run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    areNotificationsEnabled() && (ContextCompat.checkSelfPermission(
                        this@GuideActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED)
                } else areNotificationsEnabled()
            }
            // The early return leaves mapVisible false, which also stops onPause from starting
            // RouteService.
            if (!showNotification) {
                viewModel.mapVisible.value = false
                NoGpsFragment().also {
                    it.show(supportFragmentManager, null)
                }
                return
            }
        }
        // When guide notifications are off, mapVisible becomes false as well.
        viewModel.mapVisible.value = isSendNoti
    }

    /**
     * Clears all vehicle pins. If the title differs from placeName, it resets the title and
     * redraws the full route; otherwise it marks the state as restored so onPause discards it.
     */
    override fun handleBackPress() {
        map?.run {
            for (pin in getPinByTag("gps")) {
                removePin(pin)
            }
        }
        if (viewModel.error.value != placeName) {
            viewModel.error.value = placeName
            map?.clearLine()
            drawRoute(viewModel.combined.value, viewModel.selectedRoute.value?.guideList)
        } else restored = true
        viewModel.loadingRoute.value = null
        super.handleBackPress()
    }

    /**
     * The map view reports readiness through MapSetupListener. The panel starts with the bottom
     * guideline at 70%.
     */
    override fun initViews() {
        binding.viewModel = viewModel
        binding.mapView.setListener(
            MapSetupListener(
                this
            )
        )
        applyBottomGuideline(true)
        binding.btnToggle.setOnClickListener(
            GuideClickHandler(
                this,
                2
            )
        )
    }

    /**
     * Each button gets a GuideClickHandler with its own integer code, and the two zoom buttons get
     * touch listeners with codes 1 and 0. Each GuideObserver code likewise selects which viewModel
     * LiveData it handles.
     */
    override fun initData() {
        binding.btnBack.setOnClickListener(
            GuideClickHandler(
                this,
                3
            )
        )
        binding.btnRecenter.setOnClickListener(
            GuideClickHandler(
                this,
                4
            )
        )
        binding.btnLocation.setOnClickListener(
            GuideClickHandler(
                this,
                5
            )
        )
        binding.btnZoomIn.setOnTouchListener(
            ZoomTouchListener(
                this,
                1
            )
        )
        binding.btnZoomOut.setOnTouchListener(
            ZoomTouchListener(
                this,
                0
            )
        )
        binding.btnDetails.setOnClickListener(
            GuideClickHandler(
                this,
                0
            )
        )
        binding.btnCurrentStop.setOnClickListener(
            GuideClickHandler(
                this,
                1
            )
        )
        viewModel.error.observe(this, GuideObserver(this, 0))
        viewModel.loading.observe(this, GuideObserver(this, 1))
        viewModel.expanded.observe(this, GuideObserver(this, 2))
        viewModel.showDetails.observe(this, GuideObserver(this, 10))
        viewModel.waitingTimes.observe(this, GuideObserver(this, 11))
    }

    /**
     * Returns an empty string when model.website is null or empty. Otherwise it joins the pick-up
     * label with website and, if distance is set, a wait time of distance/60 rounded up; for
     * example, 125 gives 3 minutes.
     */
    fun getGuideText(model: StopDetailViewModel): String {
        var val_ = ""
        if (!model.website.orEmpty().isNullOrEmpty()) {
            val_ += "${getString(R.string.stop_replace_pick)} ${model.website.orEmpty()}"
            //wait time
            model.distance?.run {
                val waitTime = Math.ceil(this.div(60.0)).toInt()
                val_ += " ${getString(R.string.wait_time_format)} ${
                    getString(
                        R.string.minute_format, waitTime
                    )
                }"
            }
        }
        return val_
    }
}
