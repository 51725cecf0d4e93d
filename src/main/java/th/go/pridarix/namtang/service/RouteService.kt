/*
 * Runs a foreground service that follows the device's location along a guide list of stops and
 * details, keeping one high-priority notification that names the current or next target. onCreate
 * injects dependencies, builds pending intents that open GuideActivity, restores the waiting-time
 * log and creates notification channels. onStartCommand takes the guide list, path id and current
 * stop from the intent, shows the notification and resumes location updates. Each fix reaches
 * onSuccess, which may advance currentStop, saves the location and stop id in the "guide"
 * preferences, and on a qualifying change rebuilds the notification and requests a waiting time.
 */
package th.go.pridarix.namtang.service

import app.injection.ReceiverInjectorHolder as d_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import io.reactivex.rxjava3.schedulers.Schedulers
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.google.gson.Gson
import com.synera.api.type.MapLocation
import java.util.Locale
import javax.inject.Inject
import locale.LanguageManager
import nearby.StopMatch
import retrofit2.HttpException
import stoplist.findDetail
import stoplist.findNearestStop
import stoplist.findNextStop
import stoplist.findStopOfDetail
import stoplist.isCloserStop
import stoplist.isInGuideList
import th.go.pridarix.namtang.MainApplication
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.repository.MainRepository
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.guide.StopWaitingTime
import th.go.pridarix.namtang.util.LocationLifecycle
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel
import com.google.android.gms.tasks.OnSuccessListener as e

class RouteService : Service(), e<Location> {

    @Inject lateinit var mainRepository: MainRepository

    private lateinit var locationLifecycle: LocationLifecycle
    /**
     * Taken from the first start intent that carries GUIDE_LIST and kept for later starts. It
     * interleaves StopViewModel and StopDetailViewModel items, and which items sit next to each
     * other decides both navigation updates and wait-time lookups.
     */
    private var guideList: ArrayList<BaseListViewModel>? = null
    /**
     * Replaced by each start intent and advanced by onSuccess. Its id, or 0 when absent, is copied
     * to the "currentStopId" preference.
     */
    private var currentStop: StopViewModel? = null
    private var pathId: String? = null
    private lateinit var intent: Intent
    private var contentIntent: PendingIntent? = null
    private var progressIntent: PendingIntent? = null
    private var loopCount = 0
    /**
     * Holds the wait-time requests so that onDestroy can dispose any that are still running.
     */
    private val disposables = a_2()
    @JvmField
    var stopWaitingTimes = ArrayList<StopWaitingTime>()

    private val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /** The notification's texts in the app's language, as BaseActivity gives its activities. */
    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so every getString call in this service,
        // including the notification titles, resolves against this locale.
        super.attachBaseContext(base.createConfigurationContext(Configuration().apply { setLocale(Locale(LanguageManager.getInstance().language)) }))
    }

    override fun onCreate() {
        super.onCreate()
        val application = application
        // Injection needs the application to be a d_2; any other application class fails here
        // before any field is used.
        if (application !is d_2) {
            throw RuntimeException("${application.javaClass.canonicalName} does not implement ${d_2::class.java.canonicalName}")
        }
        (application as MainApplication).receiverInjector.injectMembers(this)

        // The service is passed both as the Context and as the e<Location> whose onSuccess
        // receives the fixes.
        locationLifecycle = LocationLifecycle(this, this)
        intent = Intent(this, GuideActivity::class.java)
        // Both pending intents open GuideActivity through a back stack, and request codes 1 and 2
        // keep them distinct. From API 31 a mutability flag is required, so FLAG_MUTABLE is used
        // there and FLAG_UPDATE_CURRENT on older releases.
        contentIntent = TaskStackBuilder.create(this).run {
            addNextIntent(intent)
            if (Build.VERSION.SDK_INT >= 31) {
                getPendingIntent(1, PendingIntent.FLAG_MUTABLE)
            } else {
                getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        progressIntent = TaskStackBuilder.create(this).run {
            addNextIntent(intent)
            if (Build.VERSION.SDK_INT >= 31) {
                getPendingIntent(2, PendingIntent.FLAG_MUTABLE)
            } else {
                getPendingIntent(2, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
        val sharedPref = getSharedPreferences("guide", Context.MODE_PRIVATE)
        // Gson returns null for a missing string, so orEmpty turns a first run into an empty list,
        // and the ArrayList copy keeps it growable.
        stopWaitingTimes = ArrayList(Gson().fromJson(sharedPref.getString("waitingTimeLog", null), Array<StopWaitingTime>::class.java).orEmpty().toList())

        // Channels exist only from API 26; "Navigation" must be created before startForeground
        // first posts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("Navigation", "Navigation", NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(channel)

            val channel2 = NotificationChannel("Navigation", "Navigation", NotificationManager.IMPORTANCE_HIGH)
            channel2.enableLights(true)
            channel2.enableVibration(true)
            notificationManager.createNotificationChannel(channel2)

            // the progress channel only exists in the "dev" flavor
            if ("prod".equals("dev", true)) {
                val channel3 = NotificationChannel("Progress", "Progress", NotificationManager.IMPORTANCE_LOW)
                channel3.enableLights(false)
                channel3.enableVibration(false)
                notificationManager.createNotificationChannel(channel3)
            }
        }
        // Clears any notification left under id 1, the id used by the foreground notification.
        notificationManager.cancel(1)
        if ("prod".equals("dev", true)) {
            notificationManager.cancel(2)
        }
    }

    override fun onDestroy() {
        // From API 24 the flag form removes the notification; older releases use the boolean form,
        // which has the same meaning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        locationLifecycle.disconnect()
        notificationManager.cancel(1)
        // Cancels outstanding wait-time requests so their callbacks stop once the service is gone.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A later start never replaces a guide list that is already held. pathId and currentStop
        // below are overwritten every time and become null when the intent is null.
        intent?.getParcelableArrayListExtra<BaseListViewModel>("GUIDE_LIST")?.let { if (guideList == null) guideList = it }
        pathId = intent?.getStringExtra("PATH_ID")
        currentStop = intent?.getParcelableExtra("CURRENT_STOP")

        val sharedFeedPref = getSharedPreferences("guide", Context.MODE_PRIVATE).edit()
        sharedFeedPref.putInt("currentStopId", currentStop?.id ?: initial)
        sharedFeedPref.apply()

        // Without a guide list there is nothing to match, so the service stops itself and location
        // updates are never resumed.
        if (guideList.isNullOrEmpty()) {
            stopSelf()
        } else {
            currentStop?.let {
                // The first notification is shown without a wait-time fetch; only arrivals
                // detected in onSuccess pass true.
                updateNavigation(it, false)
            }

            // If checkPlayServices fails, the notification stays but currentStop never advances.
            if (locationLifecycle.checkPlayServices()) {
                locationLifecycle.resume()
            }
        }
        // START_STICKY has the system restart the service after it is killed, usually with a null
        // intent, which the safe calls above tolerate.
        return START_STICKY
    }

    /**
     * Picks a title from the stop's type and its place in the guide list, posts it as foreground
     * notification 1, and when fetchWaitTime is true requests the waiting time for currentStop.
     * Example: a stop named Siam with stopType 1 that is in the guide list and has a detail gets
     * "<navigation_detail> Siam".
     */
    private fun updateNavigation(stop: StopViewModel, fetchWaitTime: Boolean) {
        val navigateToStart = (stop.stopType == 0)
        val navigateEndWithQueue = (stop.stopType == 2)
        val inGuide = guideList.isInGuideList(stop)
        val nextStop = guideList.findNextStop(stop)
        val findStopOfDetail = guideList.findStopOfDetail(stop)

        val title: String

        // The checks run in order: stopType 0 comes first, then 2, and only then guide-list
        // membership. A stop outside the list is titled by the next stop, otherwise by the detail
        // from findStopOfDetail, otherwise left empty.
        if (navigateToStart) {
            title = getString(R.string.navigation_navigate_to_start)
        } else if (navigateEndWithQueue) {
            title = "${getString(R.string.navigation_end)} ${stop.name}"
        } else if (inGuide) {
            if (guideList.findDetail(stop) != null) {
                title = "${getString(R.string.navigation_detail)} ${stop.name}"
            } else {
                title = "${getString(R.string.navigation_to)} ${stop.name}"
            }
        } else {
            if (nextStop != null) {
                title = "${getString(R.string.navigation_next_station)} ${nextStop.name}"
            } else {
                if (findStopOfDetail != null) {
                    title = guideList.findDetail(findStopOfDetail)?.name ?: ""
                } else {
                    title = ""
                }
            }
        }

        // Only stops in the guide list get the detail name as body text.
        val text = if (inGuide) {
            guideList.findDetail(stop)?.name ?: ""
        } else {
            ""
        }

        val notification = NotificationCompat.Builder(this, "Navigation").run {
            setContentTitle(title)
            setContentText(text)
            setSmallIcon(R.drawable.app_notification_icon)
            setDefaults(Notification.DEFAULT_ALL)
            priority = NotificationCompat.PRIORITY_HIGH
            setAutoCancel(true)
            setContentIntent(contentIntent)
            build()
        }

        // From API 29 the foreground service declares its type as location, which matches the
        // updates it receives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(1, notification)
        }

        if (fetchWaitTime) {
            val guideListTemp = guideList
            // The search uses currentStop, not the stop argument; onSuccess sets currentStop to
            // that same stop before calling.
            val stopMatch = if (guideListTemp != null && currentStop != null) {
                var match: StopMatch? = null

                // A detail right after the stop wins over one right before it. Example: for
                // [Detail 7, Stop 5, Detail 12] and currentStop id 5, the result is StopMatch(5,
                // 12, 1); if a stop followed instead, the result would be StopMatch(5, 7, 0). Null
                // ids or codes never match.
                for ((index, item) in guideListTemp.withIndex()) {
                    if (item is StopViewModel) {
                        val id = item.id
                        if (id != null && id == currentStop?.id) {
                            val previousListItem = if (index != 0) guideListTemp[index - 1] else null
                            val nextListItem = if (index != guideListTemp.lastIndex) guideListTemp[index + 1] else null

                            // direction 1: the detail follows the stop, 0: the detail precedes it
                            if (nextListItem is StopDetailViewModel) {
                                val code = nextListItem.code
                                if (code != null) {
                                    match = StopMatch(id, code, 1)
                                    break
                                }
                            }
                            if (previousListItem is StopDetailViewModel) {
                                val code = previousListItem.code
                                if (code != null) {
                                    match = StopMatch(id, code, 0)
                                    break
                                }
                            }
                        }
                    }
                }
                match
            } else {
                null
            }

            if (stopMatch != null) {
                val dir = stopMatch.direction
                val pathId = pathId
                // No request is made without a path id, even when a match was found.
                if (pathId != null) {
                    val codeId = stopMatch.stopId
                    // Created before the request and filled in when a value arrives; an entry is
                    // appended only for a non-null waiting time.
                    val stopWaitingTime = StopWaitingTime(codeId, dir, null)
                    // The stop id and detail code are sent as strings. Responses with null data
                    // are filtered out, so the success callback never sees them.
                    val disposable = mainRepository.getWaitTime(codeId.toString(), stopMatch.code.toString(), pathId, dir)
                        .filter { it.data != null }.map { it.data!! }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                stopWaitingTime.currentWaitingTime = it
                                if (it != null) {
                                    stopWaitingTimes.add(stopWaitingTime)
                                }
                            },
                            {
                                if (it is HttpException) {
                                    it.code()
                                }
                            }
                        )
                    disposables.add(disposable)
                }
            }
        }
    }

    /**
     * Does nothing when the fix is null or no current stop is known. Otherwise currentStop moves
     * to the nearest stop only when isCloserStop confirms it is closer than the previous one.
     */
    override fun onSuccess(location: Location?) {
        location?.let {
            if ("prod".equals("dev", true)) {
                val notification = NotificationCompat.Builder(this, "Progress").run {
                    setContentTitle("Progress")
                    setContentText("Loop: ${loopCount++}, lat: ${it.latitude}, lon: ${it.longitude}")
                    setSmallIcon(R.drawable.app_notification_icon)
                    setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
                    setVibrate(LongArray(1) { 0 })
                    priority = NotificationCompat.PRIORITY_LOW
                    setAutoCancel(true)
                    setContentIntent(progressIntent)
                    build()
                }
                notificationManager.notify(2, notification)
            }

            // MapLocation takes longitude first, while the Location saved below takes latitude
            // first.
            val currentPoint = MapLocation(it.longitude, it.latitude)

            val previousStop = currentStop
            if (previousStop != null) {
                val guideListTemp = guideList
                val stopNearby = guideListTemp?.findNearestStop(previousStop, currentPoint)
                // check is the stop to navigate to, or null when the nearest stop is not closer or
                // has not changed.
                val check = if (guideListTemp != null && stopNearby != null &&
                    guideListTemp.isCloserStop(stopNearby, previousStop, currentPoint)
                ) {
                    // currentStop is updated even when no notification follows, so the saved id
                    // always tracks the nearest stop.
                    currentStop = stopNearby
                    if (previousStop != stopNearby) {
                        val inGuide = guideListTemp.isInGuideList(stopNearby)
                        // A stop outside the guide list qualifies only when another stop and then
                        // a detail follow it.
                        val isAfterNearbyStop = if (inGuide) {
                            true
                        } else {
                            var isAfterNearbyStop = false
                            for ((index, listItem) in guideListTemp.withIndex()) {
                                if (listItem is StopViewModel && listItem.id == stopNearby.id) {
                                    // The two following items are read only when both exist.
                                    // Example: with 5 items and the stop at index 2, 5 > 4, so
                                    // indices 3 and 4 are checked; at index 3, 5 > 5 fails and the
                                    // stop does not qualify.
                                    val nextListItem = if (guideListTemp.size > index + 2) guideListTemp[index + 1] else null
                                    val nextNextListItem = if (guideListTemp.size > index + 2) guideListTemp[index + 2] else null

                                    if (nextListItem is StopViewModel && nextNextListItem is StopDetailViewModel) {
                                        isAfterNearbyStop = true
                                    }
                                    // The first stop with a matching id ends the search, whether
                                    // or not it qualified.
                                    break
                                }
                            }

                            isAfterNearbyStop
                        }
                        if (isAfterNearbyStop) stopNearby else null
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Saved on every fix while a current stop exists, even when check is null.
                val currentLocation = th.go.pridarix.namtang.data.remote.model.Location(it.latitude, it.longitude)
                val sharedFeedPref = getSharedPreferences("guide", Context.MODE_PRIVATE).edit()
                sharedFeedPref.putString("currentLocation", Gson().toJson(currentLocation))
                sharedFeedPref.putInt("currentStopId", currentStop?.id ?: initial)
                sharedFeedPref.apply()

                check?.let { stop ->
                    updateNavigation(stop, true)
                    // Reaching the final list item ends location updates; the notification stays
                    // until the service is destroyed.
                    if (stop == guideList?.lastOrNull()) {
                        locationLifecycle.disconnect()
                    }
                    return
                }
            }
        }
    }

    companion object {
        /**
         * The stop id stored when there is no current stop or its id is null.
         */
        private const val initial = 0
    }
}
