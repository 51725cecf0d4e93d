/*
 * Handles a click on one list row: kind picks a branch that casts the adapter's item at position
 * to its expected view model and forwards the data to a listener stored on the adapter. A null
 * listener makes the click do nothing; an item or listener of another type fails its cast.
 */
package app.listeners

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.search.searchByName
import com.synera.api.type.MapLocation
import th.go.pridarix.namtang.data.remote.model.Location
import th.go.pridarix.namtang.main.MainActivity
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.HistoryCurrentViewModel
import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel
import th.go.pridarix.namtang.util.list.viewmodel.PassingTripViewModel
import th.go.pridarix.namtang.util.list.viewmodel.PoiResultViewModel
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel
import th.go.pridarix.namtang.util.list.viewmodel.SuggestViewModel

class ListItemClickListener(val adapter: ListAdapter, val position: Int, val kind: Int) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (kind)
        {
           
            0 -> {
                val item = adapter.getItem(position) as PassingTripViewModel
                val trip = item.trip
                // Prefers the HD icon, then the normal one, skipping null or empty values, and
                // falls back to reddot.png; for example an empty iconUrlHD with iconUrl a.png
                // yields a.png.
                val iconUrl = if (trip.iconUrlHD != null && !trip.iconUrlHD!!.isEmpty()
                ) trip.iconUrlHD else if (trip.iconUrl != null && !trip.iconUrl!!.isEmpty()
                ) trip.iconUrl else "reddot.png"
                // Wait time stays null when absent; when the listener is present, a missing trip
                // id is sent as -1 and a missing name as an empty string.
                val nearViewModel = NearViewModel(
                    item.position,
                    trip.name,
                    trip.waitTime?.toInt(),
                    Location(0.0, 0.0),
                    null,
                    iconUrl,
                    null,
                    false
                )
                (adapter.passingTripListener as ViewModelHost?)?.showNearbyItem(nearViewModel, trip.tripId ?: -1, trip.name
                    ?: "", ColorDrawable(Color.TRANSPARENT))
            }
            1->{
                //guide
                adapter.statusColorsProvider?.showGuideItem(adapter.getItem(position) as GuideItemViewModel)
            }
            2 -> {
                // The location is force-unwrapped only when a selection handler exists, since the
                // safe call skips evaluating its arguments otherwise.
                val item = adapter.getItem(position) as HistoryItemViewModel
                (adapter.pendingSelection as HistorySelectionHandler?)?.onHistorySelected(item.title, item.description, item.location!!)
            }
            3 -> {
                val item = adapter.getItem(position) as HistoryCurrentViewModel
                (adapter.pendingSelection as HistorySelectionHandler?)?.onCurrentSelected()
            }
            4 -> {
                val item = adapter.getItem(position) as StopViewModel
                // A stop without a location ignores the click; MapLocation receives lon before
                // lat.
                item.location?.let { location ->
                    (adapter.dataSource as LocationSelectListener?)?.onLocationSelected(MapLocation(location.lon, location.lat))
                }
            }
            5 -> {
                val item = adapter.getItem(position) as StopDetailViewModel
                // A stop detail without a code is ignored; otherwise the code goes through toInt
                // and the name defaults to empty.
                item.code?.let { code ->
                    adapter.locationDelegate?.showTrip(code.toInt(), item.name
                        ?: "", item.routeId, item.order)
                }
            }
            6 -> {
                val item = adapter.getItem(position) as SuggestViewModel
                // without a location the suggestion falls back to a search by its title
                item.location?.let {location->
                    adapter.connectionHandler?.run {
                        // The lambda ends in an assignment, so run returns Unit, not null, and the
                        // search below runs only when the connection handler itself is null, where
                        // its safe call does nothing.
                        viewModel.searchResults.value = (SearchResultViewModel(item.title ?: "", "", location, item.getAbsoluteUrl(), false))
                    }
                } ?: adapter.connectionHandler?.searchByName(item.title, item.getAbsoluteUrl() != "")
            }
            7 -> {
                adapter.connectionHandler?.viewModel?.searchResults?.value = adapter.getItem(position) as SearchResultViewModel
            }
            else -> {
                val item = adapter.getItem(position) as PoiResultViewModel
                adapter.passingTripListener?.let { settings ->
                    (settings.tripListener as MainActivity?)?.openPlace(item.name, settings.tag, null)
                }
            }
        }

    }
}
