package app.listeners

import com.synera.api.type.MapLocation

/**
 * The host that takes a picked history row: a stored place, or the current location.
 */
interface HistorySelectionHandler {
    fun onHistorySelected(title: String, description: String, location: MapLocation)

    fun onCurrentSelected()
}
