package poi.detail

import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.data.remote.model.SyneraImage

/**
 * The host of PoiDetailFragment: the place's buttons and its loaded location and photos go here.
 */
interface PoiSelectionListener {
    fun onPoiNavigateToRoute(location: MapLocation, name: String, address: String)
    fun onPoiNavigateToDetail(poiId: String, name: String, address: String, location: MapLocation, images: List<SyneraImage>?)
    fun onNearbyShowClicked(location: MapLocation)
    fun onPoiShowLocation(location: MapLocation)
    fun onPoiAddMarker(location: MapLocation, name: String?)
    fun onPoiShowPhoto(images: List<SyneraImage>?)
}
