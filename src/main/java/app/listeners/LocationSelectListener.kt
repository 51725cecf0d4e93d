package app.listeners

import com.synera.api.type.MapLocation

/**
 * A list host that shows a picked stop on its map (ListAdapter.dataSource, stop rows).
 */
interface LocationSelectListener {
    fun onLocationSelected(location: MapLocation)
}
