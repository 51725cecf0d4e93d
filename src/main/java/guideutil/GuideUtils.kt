package guideutil

import com.synera.api.type.MapLocation
import io.reactivex.rxjava3.exceptions.Exceptions
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/**
 * Lookups in the followed steps of a guide (stops, with the trip details between them) for the
 * guide screen's follow mode.
 */
object GuideUtils {

    @JvmStatic
    fun throwIfFatal(e: Throwable) = Exceptions.throwIfFatal(e)

    private fun distance(stop: StopViewModel, point: MapLocation): Double {
        val location = stop.location ?: return Double.MAX_VALUE
        val dLat = location.lat - point.lat
        val dLon = location.lon - point.lon
        return dLat * dLat + dLon * dLon
    }

    private fun List<BaseListViewModel>.indexOfStop(stop: StopViewModel): Int =
        indexOfFirst { it is StopViewModel && it.id == stop.id && it.location?.lat == stop.location?.lat && it.location?.lon == stop.location?.lon }

    /** The stop nearest to the user among the current stop and the stops after it. */
    @JvmStatic
    fun findCurrentStop(stops: List<BaseListViewModel>, current: StopViewModel, userLocation: MapLocation): StopViewModel? {
        val index = stops.indexOfStop(current).coerceAtLeast(0)
        return stops.drop(index).filterIsInstance<StopViewModel>().filter { it.location != null }
            .minByOrNull { distance(it, userLocation) }
    }

    /** Whether the found stop differs from the current one and is nearer to the user. */
    @JvmStatic
    fun hasCurrentStopChanged(stops: List<BaseListViewModel>, found: StopViewModel?, current: StopViewModel, userLocation: MapLocation): Boolean {
        if (found == null || found === current) return false
        return distance(found, userLocation) < distance(current, userLocation)
    }

    /** The first stop after the given one, or null. */
    @JvmStatic
    fun findNextStop(stops: List<BaseListViewModel>?, stop: StopViewModel?): StopViewModel? {
        if (stops == null || stop == null) return null
        val index = stops.indexOfStop(stop)
        if (index == -1) return null
        return stops.drop(index + 1).firstOrNull { it is StopViewModel } as StopViewModel?
    }

    /** The next stop to get off at or change at (a stop followed by a trip detail), or null. */
    @JvmStatic
    fun findNearbyStop(stops: List<BaseListViewModel>?, stop: StopViewModel): StopViewModel? {
        if (stops == null) return null
        val index = stops.indexOfStop(stop)
        if (index == -1) return null
        for (i in index + 1 until stops.lastIndex) {
            if (stops[i] is StopViewModel && stops[i + 1] is StopDetailViewModel) return stops[i] as StopViewModel
        }
        return null
    }

    /** The trip detail that follows the stop, or null. */
    @JvmStatic
    fun findNextDetail(stops: List<BaseListViewModel>?, stop: StopViewModel): StopDetailViewModel? {
        if (stops == null) return null
        val index = stops.indexOfStop(stop)
        if (index == -1 || index + 1 > stops.lastIndex) return null
        return stops[index + 1] as? StopDetailViewModel
    }
}
