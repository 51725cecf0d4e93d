/*
 * Gathers several unrelated roles into one class whose five untyped slots change meaning with
 * kind: a comma-separated string queue backed by shared preferences (kind 4), an HTTP request
 * builder (3), an event scheduler for a delivery runtime (2), a crash report sender (7), a
 * resolver context (5), an annotation argument visitor (6), and event and stack frame builders
 * (8). Each constructor fixes kind and fills the slots its role reads, so a method only works on
 * an instance built by the matching constructor; on any other role the slot casts throw. In the
 * companion, create wires the report-sending role, restoreQueue rebuilds the queue role from
 * stored text, and buildEvent fills a kind 8 builder and then validates it through createEvent.
 * The queue methods lock on the deque in fifth, so additions, removals, peeks and the restore do
 * not interleave across threads.
 */
package app.event

/**
 * The library roles that R8 had merged into MultiRoleHelper (FCM topic queue, OkHttp Request.Builder,
 * datatransport scheduling, Crashlytics report sending, kotlin-reflect annotation visitor). They use
 * unserved or private library internals, so they are kept here, outside the build, as they were.
 */
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.widget.q1
import androidx.lifecycle.ViewModelProvider

import app.callbacks.IndexedContinuation
import app.capture.IdSource
import app.capture.ReportCapture
import app.capture.SessionReport
import app.collections.ArrayFunctions
import app.collections.ListFunctions
import app.common.ValueHolder
import app.compare.FunctionalTypePrinter
import app.config.ConfigData
import app.constants.AnnotationConstant
import app.constants.ClassLiteral
import app.delivery.EncodingName
import app.delivery.OutgoingEvent
import app.delivery.PayloadTransformer
import app.delivery.ScheduleCallback
import app.descriptors.AnnotationInfo
import app.destination.Endpoint
import app.di.AppComponentImpl
import app.di.GuideProvider
import app.di.SearchProvider
import app.di.SwitchProvider
import app.di.TripInfoProvider
import app.functions.IndexedFunction
import app.http.Body
import app.http.HeaderList
import app.http.HttpRequest
import app.http.Url
import app.http.UrlBuilder
import app.inject.ActivityInjector
import app.injection.DispatchingInjector
import app.log.TagLogger
import app.logging.CrashLogger
import app.logs.LogManager
import app.logs.LogStore
import app.maps.MapSizing
import app.methods.HttpMethods
import app.names.ClassIdentifier
import app.names.Identifier
import app.place.PlaceDao
import app.reflect.ArgumentVisitor
import app.reflect.ArrayVisitor
import app.report.ApplicationData
import app.report.ApplicationInfo
import app.report.BitmapFetcher
import app.report.CustomAttribute
import app.report.DeviceInfo
import app.report.EventData
import app.report.ImmutableEntries
import app.report.LogData
import app.report.LogInfo
import app.report.StackFrame
import app.resolve.ResolverComponents
import app.resolve.TypeParamResolver
import app.runnables.IndexedRunnable
import app.runnables.ReportRunnable
import app.scheduling.DefaultEventScheduler
import app.scheduling.ScheduleTask
import app.screens.GuideScreen
import app.screens.InfoActivity
import app.screens.ProfileActivity
import app.screens.SettingContract
import app.search.GeocoderServiceSource
import app.search.HistoryDataSource
import app.search.RoomHistoryDataSource
import app.sender.ReportQueue
import app.sender.ReportSender
import app.serialize.ReportSerializer
import app.settings.SettingsManager
import app.store.QueueFileObjectQueue
import app.store.StorageBuilder
import app.tasks.PendingTask
import app.tasks.TaskSource
import app.tasks.TaskUtil
import app.transport.DeliveryContext
import app.transport.DeliveryRuntime
import app.transport.EncodedData
import app.trip.TripScreen
import app.util.FunctionHolder

import com.synera.api.ICustomTagCallback
import com.synera.api.Pin
import com.synera.api.type.MapLocation

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

import kotlin.Lazy

import org.json.JSONException
import org.json.JSONObject

import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.repository.SyneraRepository
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.main.MainActivity
import th.go.pridarix.namtang.search.SearchActivity
import th.go.pridarix.namtang.tripinfo.TripInfoActivity

/**
 * Several unrelated roles share this class; [kind] selects the role and
 * the meaning of the five value slots.
 */
class MultiRoleHelperLibraryRoles {
    /**
     * Set once by the constructor and never changed; it tells which role the five slots below
     * serve.
     */
    val kind: Int
    /**
     * The queue's preference key (4), the HTTP method (3), the transport name (2), the report
     * capture (7), the resolver components (5), the visitor delegate (6), or the event type or
     * frame symbol (8).
     */
    var first: Any? = null
    /**
     * The preferences (4), the HeaderList (3), the encoding (2), the ReportSender (7), the lazy
     * value (5), the visitor target (6), or the application info or frame pc (8).
     */
    var second: Any? = null
    /**
     * The separator "," (4), the Url (3), the DeliveryContext (2), the QueueFileObjectQueue (7),
     * the type parameter resolver (5), the visitor delegate again (6), or the event timestamp or
     * the frame's optional string (8).
     */
    var third: Any? = null
    /**
     * The executor (4), the tag map (3), the runtime (2), the user metadata holder (7), a
     * ValueHolder pointing back at this instance (5), the collected values (6), or the event log
     * or frame importance (8).
     */
    var fourth: Any? = null
    /**
     * The deque (4), the body (3), the transformer (2), the log manager (7), the lazy value again
     * (5), the annotation name (6), or the device or frame offset (8).
     */
    var fifth: Any? = null

    /**
     * Sets only kind and leaves every slot null, so a caller such as buildEvent must fill each
     * slot that a later method reads.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    fun add(item: String?): Boolean {
        // Rejects null, empty, and any item containing the separator in third, because a comma
        // inside an item would split it in two when restoreQueue reads the stored text back.
        // Duplicates are accepted, since ArrayDeque.add returns true for any non-null element.
        if (!TextUtils.isEmpty(item) && !item!!.contains(third as String)) {
            synchronized(fifth as ArrayDeque<*>) {
                val added = (fifth as ArrayDeque<String>).add(item)
                // Only a successful add schedules a kind 1 IndexedRunnable holding this helper on
                // the executor; this method does not wait for that runnable.
                if (added) {
                    (fourth as ScheduledThreadPoolExecutor).execute(IndexedRunnable(1, this))
                }
                return added
            }
        }
        return false
    }

    fun buildRequest(): HttpRequest {
        // The no-argument constructor leaves third empty, so url must be called before this;
        // otherwise it throws "url == null".
        if ((third as Url?) == null) {
            throw IllegalStateException("url == null")
        }
        return HttpRequest(this)
    }

    fun createEvent(): EventData {
        // Collects the name of each missing required field in the order timestamp, type, app,
        // device. For example, a builder with only a type and an app set throws "Missing required
        // properties: timestamp device". The log in fourth is optional and may stay null.
        var missing = if ((third as Long?) == null) " timestamp" else ""
        if ((first as String?) == null) {
            missing = missing + " type"
        }
        if ((second as ApplicationInfo?) == null) {
            missing = missing + " app"
        }
        if ((fifth as DeviceInfo?) == null) {
            missing = missing + " device"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventData(
            third as Long?,
            first as String?,
            second as ApplicationInfo?,
            fifth as DeviceInfo?,
            fourth as LogInfo?
        )
    }

    fun buildFrame(): StackFrame {
        // Same check for a frame: pc, symbol, offset and importance are required, and the string
        // in third may be null.
        var missing = if ((second as Long?) == null) " pc" else ""
        if ((first as String?) == null) {
            missing = missing + " symbol"
        }
        if ((fifth as Long?) == null) {
            missing = missing + " offset"
        }
        if ((fourth as Int?) == null) {
            missing = missing + " importance"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return StackFrame(
            second as Long?,
            first as String?,
            third as String?,
            fifth as Long?,
            fourth as Int?
        )
    }


    /**
     * The method and body are stored together, and only after every check passes. The checks run
     * in the order null, empty, body not permitted, body required. For example, setMethod("POST",
     * null) throws "method POST must have a request body.", while a null body passes the last
     * check for any method not in that list of five.
     */
    fun setMethod(method: String?, body: Body?) {
        if (method == null) {
            throw NullPointerException("method == null")
        }
        if (method.length == 0) {
            throw IllegalArgumentException("method.length() == 0")
        }
        if (body != null && !HttpMethods.permitsBody(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        if (body == null && (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH"
                    || method == "REPORT")
        ) {
            throw IllegalArgumentException("method $method must have a request body.")
        }
        first = method
        fifth = body
    }

    fun peek(): String? {
        // Returns the head without removing it, or null when the deque is empty, under the same
        // lock that add and remove take.
        synchronized(fifth as ArrayDeque<*>) {
            return (fifth as ArrayDeque<*>).peek() as String?
        }
    }

    /**
     * Calls l() on the delegate in third first. It then wraps the element that
     * ListFunctions.onlyElement takes from the values in fourth in an AnnotationConstant and
     * stores it in the target's b map under the name in fifth; a second entry with the same name
     * replaces the first.
     */
    override fun visitEnd() {
        (third as q1).l()
        val target = second as q1
        val name = fifth as Identifier
        val value = AnnotationConstant(ListFunctions.onlyElement(fourth as ArrayList<*>) as AnnotationInfo)
        (target.b as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * Each visit method forwards to the q1 delegate in first. The kind 6 constructor puts that
     * same delegate in first and third, so the visits and the closing l() call reach one object.
     */
    override fun visitAnnotation(classId: ClassIdentifier, name: Identifier?): ArgumentVisitor? {
        return (first as q1).m(classId, name)
    }

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, entryName: Identifier) {
        (first as q1).n(name, enumClassId, entryName)
    }

    override fun visitArray(name: Identifier?): ArrayVisitor? {
        return (first as q1).o(name)
    }


    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
        (first as q1).p(name, value)
    }

    override fun visit(name: Identifier?, value: Any?) {
        (first as q1).q(name, value)
    }

    /**
     * Removes only the first matching occurrence. As in add, the kind 1 runnable is scheduled only
     * when something was removed; an absent item leaves the queue and the executor untouched.
     */
    fun remove(item: Any?): Boolean {
        synchronized(fifth as ArrayDeque<*>) {
            val removed = (fifth as ArrayDeque<*>).remove(item)
            if (removed) {
                (fourth as ScheduledThreadPoolExecutor).execute(IndexedRunnable(1, this))
            }
            return removed
        }
    }

    fun removeHeader(name: String?) {
        (second as HeaderList).removeAll(name)
    }

    fun schedule(event: OutgoingEvent, callback: ScheduleCallback?) {
        val runtime = fourth as DeliveryRuntime
        val context = third as DeliveryContext
        val transportName = first as String?
        val transformer = (fifth as PayloadTransformer?) ?: throw NullPointerException("Null transformer")
        val encoding = second as EncodingName?
        val scheduler = runtime.scheduler
        val priority = event.priority
        // The per-event context copies backend and extras from the stored context but takes this
        // event's priority, so one helper can schedule events of differing priorities.
        val contextBuilder = DeliveryContext.builder()
        contextBuilder.setName(context.backend)
        contextBuilder.tertiary = priority
        contextBuilder.secondary = context.extras
        val eventContext = contextBuilder.build()
        val builder = StorageBuilder()
        // Each event gets a fresh empty metadata map and readings from both clocks. Its payload is
        // transformed to bytes and paired with the encoding held in second.
        builder.metadata = HashMap<Any?, Any?>()
        builder.eventMillis = runtime.eventClock.now()
        builder.uptimeMillis = runtime.uptimeClock.now()
        builder.transportName = transportName
        builder.payload = EncodedData(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val internalEvent = builder.build()
        val defaultScheduler = scheduler as DefaultEventScheduler
        // Runs on the scheduler's executor; the callback, which may be null, goes to ScheduleTask,
        // and this method returns without waiting. The cast requires the runtime's scheduler to be
        // a DefaultEventScheduler.
        defaultScheduler.executor.execute(ScheduleTask(defaultScheduler, eventContext, callback, internalEvent, 0))
    }

    fun sendReports(sessionId: String?, executor: Executor): PendingTask {
        // Every listed file is read and parsed before any sending starts. A file that fails with
        // IOException is logged and deleted, so a later call does not see it again.
        val files = (third as QueueFileObjectQueue).listReportFiles()
        val reports = ArrayList<SessionReport>()
        for (file in files as ArrayList<File>) {
            try {
                val text = QueueFileObjectQueue.readText(file)
                val report = ReportSerializer.parseReport(text)
                val name = file.name
                reports.add(SessionReport(report, name, file))
            } catch (e: IOException) {
                Log.w("FirebaseCrashlytics", "Could not load report file $file; deleting", e)
                file.delete()
            }
        }
        val tasks = ArrayList<PendingTask>()
        for (report in reports) {
            // With a session id, only reports from that session are sent; with null, every loaded
            // report is sent.
            if (sessionId != null && sessionId != report.sessionId) {
                continue
            }
            val sender = second as ReportSender
            // A non-null session id marks an on-demand send, which takes the capacity path below
            // instead of ReportQueue.send.
            val onDemand = sessionId != null
            val reportQueue = sender.queue
            // Holding the lock on the queue keeps the size check and the enqueue together, so two
            // on-demand sends through this method cannot both pass the check for the last free
            // place.
            val source = synchronized(reportQueue.queue) {
                val completion = TaskSource()
                if (onDemand) {
                    (reportQueue.counter.recorded as AtomicInteger).getAndIncrement()
                    // Example: with capacity 3 and 3 reports already queued, the report is
                    // dropped, computeDelay runs and the dropped counter rises. In both branches
                    // the completion is set to the report at once, so the task succeeds whether
                    // the report was queued or dropped.
                    if (reportQueue.queue.size < reportQueue.capacity) {
                        val logger = CrashLogger.instance
                        logger.debug("Enqueueing report: " + report.sessionId)
                        logger.debug("Queue size: " + reportQueue.queue.size)
                        reportQueue.executor.execute(ReportRunnable(reportQueue, report, completion))
                        logger.debug("Closing task for report: " + report.sessionId)
                        completion.setResult(report)
                    } else {
                        reportQueue.computeDelay()
                        val message = "Dropping report due to queue being full: " + report.sessionId
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null)
                        }
                        (reportQueue.counter.dropped as AtomicInteger).getAndIncrement()
                        completion.setResult(report)
                    }
                } else {
                    reportQueue.send(report, completion)
                }
                completion
            }
            // Each report's task continues on the given executor through a kind 11
            // IndexedContinuation holding this helper. The returned task combines them with
            // whenAll, so when no report matches it combines an empty list.
            tasks.add(source.task.then(executor, IndexedContinuation(11, this)))
        }
        return TaskUtil.whenAll(tasks)
    }

    fun tag(type: Class<*>?, value: Any?) {
        // A null value removes the entry for the type. The first put swaps the empty map from the
        // no-argument constructor for a LinkedHashMap, so insertion order is kept and the shared
        // empty map is never written to. type.cast throws if the value is not an instance of the
        // type.
        if (type == null) {
            throw NullPointerException("type == null")
        }
        if (value == null) {
            (fourth as MutableMap<Any?, Any?>).remove(type)
            return
        }
        if ((fourth as Map<*, *>).isEmpty()) {
            fourth = LinkedHashMap<Any?, Any?>()
        }
        (fourth as MutableMap<Any?, Any?>).put(type, type.cast(value))
    }

    fun url(url: String?) {
        if (url == null) {
            throw NullPointerException("url == null")
        }
        // WebSocket schemes are mapped onto their HTTP equivalents
        val resolved = if (url.regionMatches(0, "ws:", 0, 3, ignoreCase = true)) {
            "http:" + url.substring(3)
        } else if (url.regionMatches(0, "wss:", 0, 4, ignoreCase = true)) {
            "https:" + url.substring(4)
        } else {
            url
        }
        // The string is parsed with a null base. The built Url replaces any earlier one in third,
        // and it is what buildRequest checks.
        val builder = UrlBuilder()
        builder.parse(null, resolved)
        third = builder.build()
    }


    /**
     * Gives the request-builder kind but, unlike the no-argument constructor, leaves method,
     * headers and tags null.
     */
    constructor(flag: Boolean) {
        kind = 3
    }

    /**
     * restoreQueue reads the preference named in first and splits it on the separator in third.
     * The deque starts empty until then.
     */
    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        kind = 4
        fifth = ArrayDeque<String>()
        second = preferences
        first = "topic_operation_queue"
        third = ","
        fourth = executor
    }

    constructor(
        context: DeliveryContext?,
        name: String?,
        encoding: EncodingName?,
        transformer: PayloadTransformer?,
        runtime: DeliveryRuntime?
    ) {
        // Holds everything schedule needs. The transformer may be null here and is only checked
        // when schedule runs.
        kind = 2
        third = context
        first = name
        second = encoding
        fifth = transformer
        fourth = runtime
    }

    constructor(
        capture: ReportCapture?,
        persistence: QueueFileObjectQueue?,
        sender: ReportSender?,
        logManager: LogManager?,
        userMetadata: ValueHolder?
    ) {
        // sendReports reads only the persistence in third and the sender in second.
        kind = 7
        first = capture
        third = persistence
        second = sender
        fifth = logManager
        fourth = userMetadata
    }

    /**
     * second and fifth hold the same lazy value. fourth wraps this instance with the resolver and
     * a kind 5 IndexedFunction, so the holder refers back to the object still being built.
     */
    constructor(components: ResolverComponents, typeParameterResolver: TypeParamResolver, lazyValue: Lazy<*>) {
        kind = 5
        first = components
        third = typeParameterResolver
        second = lazyValue
        fifth = lazyValue
        val holder = ValueHolder()
        holder.primary = this
        holder.secondary = typeParameterResolver
        holder.tertiary = FunctionHolder(IndexedFunction(5))
        fourth = holder
    }

    /**
     * Request defaults are GET, an empty HeaderList and the shared empty tag map that tag replaces
     * on first use. A url must still be set before buildRequest.
     */
    constructor() {
        kind = 3
        fourth = Collections.EMPTY_MAP
        first = "GET"
        second = HeaderList(0, false)
    }

    constructor(delegate: q1?, target: q1?, name: Identifier?, values: ArrayList<*>?) {
        kind = 6
        third = delegate
        second = target
        fifth = name
        fourth = values
        first = delegate
    }


    companion object {
        @JvmStatic
        fun buildEvent(
            event: EventData,
            reportSendFlow: LogManager,
            endSession: ValueHolder
        ): EventData {
            // Every field of the event is copied into a kind 8 builder, so the result passes
            // createEvent's checks only if the input event already had a timestamp, type, app and
            // device.
            val builder = MultiRoleHelper(8)
            builder.third = event.timestamp
            builder.first = event.type
            val app = event.app
            builder.second = app
            builder.fifth = event.device
            builder.fourth = event.log
            // Stored log text, when present, replaces the event's own log. Otherwise the event's
            // log is kept, and a verbose message is written if that log level is enabled.
            val log = (reportSendFlow.store as LogStore).readLog()
            if (log != null) {
                builder.fourth = LogData(log)
            } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "No log data to include with this event.", null)
            }
            // Both attribute lists come from the F() maps of the two objects in endSession and are
            // sorted. When both lists are empty, the app info stays as the event had it.
            val deviceKeys = toSortedPairs((endSession.primary as com.facebook.login.m_2).F())
            val deviceValues = toSortedPairs((endSession.secondary as com.facebook.login.m_2).F())
            if (!deviceKeys.isEmpty() || !deviceValues.isEmpty()) {
                val application = app as ApplicationData
                val execution = application.execution
                val background = application.background
                val uiOrientation = application.uiOrientation
                val keys = ImmutableEntries(deviceKeys)
                val values = ImmutableEntries(deviceValues)
                // The rebuilt application data keeps execution, background and orientation but
                // carries the two new attribute lists. A null execution throws "Missing required
                // properties: execution".
                val missing = if (execution == null) " execution" else ""
                if (!missing.isEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                builder.second = ApplicationData(execution, keys, values, background, uiOrientation)
            }
            return builder.createEvent()
        }

        @JvmStatic
        fun create(
            context: Context,
            fileStore: IdSource,
            queueFileExecutor: StorageBuilder,
            firebaseInstallationId: q1,
            crashlyticsFileMarker: LogManager,
            coreMetricsLogger: ValueHolder,
            priorityRunnable: FunctionHolder,
            settingsProvider: SettingsManager,
            endSession: FunctionHolder,
        ): MultiRoleHelper {
            val reportMetadata = ReportCapture(context, fileStore, firebaseInstallationId, priorityRunnable)
            val invoker = QueueFileObjectQueue(queueFileExecutor, settingsProvider)

            // The runtime is initialized with the context before getInstance is called.
            DeliveryRuntime.initialize(context)
            val messageImpl = DeliveryRuntime.getInstance()
                .newFactory(Endpoint(ReportSender.destinationUrl, ReportSender.destinationKey))
                .getTransport(
                    "FIREBASE_CRASHLYTICS_REPORT",
                    EncodingName("json"),
                    ReportSender.transform
                )

            // The ConfigData held in the settings reference at this moment is what the queue
            // receives; putting another value into the reference later does not change what this
            // queue was given.
            val transport = ReportQueue(
                messageImpl,
                (settingsProvider.settings as AtomicReference<*>).get() as ConfigData,
                endSession
            )

            val timerProcessor = ReportSender(transport)

            // The arguments follow the kind 7 constructor's order: capture, persistence, sender,
            // log manager, user metadata.
            return MultiRoleHelper(
                reportMetadata,
                invoker,
                timerProcessor,
                crashlyticsFileMarker,
                coreMetricsLogger
            )
        }

        @JvmStatic
        fun restoreQueue(
            preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor
        ): MultiRoleHelper {
            val queue = MultiRoleHelper(preferences, executor)

            // Clearing and refilling under the deque's lock keeps any add, remove or peek from
            // interleaving with the restore.
            synchronized(queue.fifth as ArrayDeque<*>) {
                (queue.fifth as ArrayDeque<*>).clear()

                val value = (queue.second as SharedPreferences).getString(queue.first as String, "")
                // Example: a stored value "a,,b" splits with limit -1 into "a", "" and "b". The
                // empty middle piece is skipped, giving a queue of a then b. A missing or empty
                // value, or one with no comma such as "a", returns the queue empty.
                if (
                    TextUtils.isEmpty(value) || !value!!.contains(queue.third as String)
                ) {
                    return queue
                }

                val items = Pattern.compile(queue.third as String).split(value, -1)
                if (items.size == 0) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and" +
                                " item separator provided"
                    )
                }

                for (it in items) {
                    if (!TextUtils.isEmpty(it))
                        (queue.fifth as ArrayDeque<String>).add(it)
                }
            }

            return queue
        }

        @JvmStatic
        fun toSortedPairs(map: Map<*, *>): ArrayList<CustomAttribute> {
            val list = ArrayList<CustomAttribute>()
            list.ensureCapacity(map.size)

            for (entry in map.entries) {
                val key = entry.key as String? ?: throw NullPointerException("Null key")
                val value = entry.value as String? ?: throw NullPointerException("Null value")
                list.add(CustomAttribute(key, value))
            }

            Collections.sort(
                list,
                FunctionalTypePrinter(3)
            )

            return list
        }
    }

}
