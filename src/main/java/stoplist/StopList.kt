package stoplist

import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/*
 * Lookups in a guide list (stops and the trip details between them) for RouteService.
 */

private fun List<BaseListViewModel>.indexOfStop(stop: StopViewModel): Int =
    indexOfFirst { it is StopViewModel && it.id == stop.id }

/**
 * Whether the stop is one of the guide's own stops, not one that a trip passes between them (those
 * are followed by the trip's next stop).
 */
fun List<BaseListViewModel>?.isInGuideList(stop: StopViewModel): Boolean =
    this != null && indexOfStop(stop) != -1 && getOrNull(indexOfStop(stop) + 1) !is StopViewModel

/** The first stop after the given one, or null. */
fun List<BaseListViewModel>?.findNextStop(stop: StopViewModel): StopViewModel? {
    if (this == null) return null
    val index = indexOfStop(stop)
    if (index == -1) return null
    return drop(index + 1).firstOrNull { it is StopViewModel } as StopViewModel?
}

/** The trip detail that directly follows the stop (the trip boarded there), or null. */
fun List<BaseListViewModel>?.findDetail(stop: StopViewModel): StopDetailViewModel? {
    if (this == null) return null
    val index = indexOfStop(stop)
    if (index == -1 || index + 1 > lastIndex) return null
    return this[index + 1] as? StopDetailViewModel
}

/** The boarding stop of the trip detail that the stop lies on, or null. */
fun List<BaseListViewModel>?.findStopOfDetail(stop: StopViewModel): StopViewModel? {
    if (this == null) return null
    val index = indexOfStop(stop)
    if (index == -1) return null
    for (i in index - 1 downTo 1) {
        if (this[i] is StopDetailViewModel && this[i - 1] is StopViewModel) return this[i - 1] as StopViewModel
    }
    return null
}

private fun distance(stop: StopViewModel, point: MapLocation): Double {
    val location = stop.location ?: return Double.MAX_VALUE
    val dLat = location.lat - point.lat
    val dLon = location.lon - point.lon
    return dLat * dLat + dLon * dLon
}

/** The stop nearest to the point among the given stop and the stops after it. */
fun List<BaseListViewModel>.findNearestStop(from: StopViewModel, point: MapLocation): StopViewModel? {
    val index = indexOfStop(from).coerceAtLeast(0)
    return drop(index).filterIsInstance<StopViewModel>().filter { it.location != null }.minByOrNull { distance(it, point) }
}

/** Whether the candidate is nearer to the point than the previous stop. */
fun List<BaseListViewModel>.isCloserStop(candidate: StopViewModel, previous: StopViewModel, point: MapLocation): Boolean =
    distance(candidate, point) < distance(previous, point)
