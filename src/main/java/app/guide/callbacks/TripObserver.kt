/*
 * Passes each LiveData change from TripMapFragment2 to the fragment's listener, with kind choosing
 * whether it becomes a message, a route line, a list, map pins or a count. The stop-list branch
 * rebuilds all pins from the view model's current state. When the guide host shows details, it
 * then marks the guide's current stop again.
 */
package app.guide.callbacks

import androidx.lifecycle.Observer
import com.synera.api.Line
import com.synera.api.type.MapLocation
import mapoverlay.IconPin
import mapoverlay.StopPin
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

class TripObserver<T>(
    val fragment: TripMapFragment2,
    val kind: Int,
) : Observer<T> {

    override fun onChanged(data: T) {
        val fragment = this.fragment
        when (kind) {
            0 -> fragment.listener?.onMessage(data as String?)
            1 -> {
                val coords = data as List<*>?
                val line = if (coords.isNullOrEmpty()) null else {
                    @Suppress("UNCHECKED_CAST")
                    val points = (coords as List<MapLocation>).toTypedArray()
                    Line(points).also { l ->
                        l.color = floatArrayOf(0f, 0.37f, 0.67f, 1f)
                        l.setWidth(fragment.resources.getDimension(2131165984).toInt())
                        l.setWeight(fragment.resources.getDimension(2131165984).toInt())
                    }
                }
                val listener = fragment.listener
                if (listener != null) listener.onRouteDrawn(line)
                else fragment.listener?.onRouteDrawn(null)
            }
            2 -> {
                // Unlike kind 1, a null list sends nothing to the listener.
                val routes = data as List<*>?
                if (routes != null) fragment.listener?.onListChanged(routes)
            }
            3 -> {
                // Stop list updated: build map pins for the stops that have a location.
                val rawList = data as List<*>?
                fragment.viewModel.resetStopSelection()

                @Suppress("UNCHECKED_CAST")
                val items = fragment.viewModel.stopList.value as List<BaseListViewModel>?

                val pins = items
                    ?.filterIsInstance<StopViewModel>()
                    ?.filter { it.location != null }
                    ?.map { item ->
                        val loc = item.location!!
                        val stopId = item.id
                        // The null check keeps a stop without an id from matching an unset
                        // pendingStopId. Setting sequence to 1 overrides a guide mark: an item
                        // with sequence 2 whose id equals pendingStopId becomes a StopPin with
                        // icon 1.
                        val isPending = stopId == fragment.viewModel.pendingStopId && stopId != null
                        if (isPending) item.sequence = 1
                        val isGuideStop = item.sequence == 2
                        when {
                            isGuideStop -> IconPin(loc.lat, loc.lon, "stop", 14).also { pin ->
                                pin.type = 9
                            }
                            else -> {
                                // when compares with equals, so matching any of the three ids
                                // gives icon 1; for example, id 12 with firstStopId 12 gives 1,
                                // and id 30 that matches none gives 14.
                                val iconType = when (stopId) {
                                    fragment.viewModel.firstStopId,
                                    fragment.viewModel.lastStopId,
                                    fragment.viewModel.pendingStopId -> 1
                                    else -> 14
                                }
                                StopPin(loc.lat, loc.lon, "stop", iconType).also { pin ->
                                    pin.iconUrl     = fragment.viewModel.tripName.value
                                    pin.fallbackUrl = item.subtitle
                                }
                            }
                        }
                    } ?: emptyList()

                // A null stop list still sends an empty pin list to the listener.
                fragment.listener?.onItemsUpdated(pins)

                // Mark the guide's selected stop while guiding
                if ((fragment.guideHost as GuideActivity?)?.isDetailsShown == true) {
                    // This runs after the selection was reset and the pins were rebuilt, so the
                    // guide stop is marked on the fresh state.
                    fragment.selectGuideStop()
                }
            }
            else -> {
                // Kind 4, and any other kind, lands here and reads the value as a nullable Int.
                val departureTime = data as Int?
                fragment.listener?.onCountChanged(departureTime)
            }
        }
    }
}
