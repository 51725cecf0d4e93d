package app.search.stop

import th.go.pridarix.namtang.data.remote.model.Location

/**
 * The host of SearchStopFragment, told which found place was picked; page is the fragment's page
 * (the field it fills in SearchActivity).
 */
interface PlaceSelectListener {
    fun onPlaceSelected(page: Int, name: String, detail: String?, location: Location)
}
