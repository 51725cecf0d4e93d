package app.search

import app.config.AppConfig
import app.search.stop.SearchStopFragment
import th.go.pridarix.namtang.search.SearchActivity

/**
 * Searches places by a suggestion's name, near the current location when SearchActivity knows it.
 */
fun SearchStopFragment.searchByName(name: String?, addHeader: Boolean) {
    val location = (activity as? SearchActivity)?.currentLocation
    viewModel.search(name ?: "", AppConfig.getSettings().language, addHeader, 0, location?.lat, location?.lon)
}
