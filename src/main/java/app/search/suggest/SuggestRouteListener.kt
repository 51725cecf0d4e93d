package app.search.suggest

/**
 * The host of SuggestRouteFragment, told which line was picked.
 */
interface SuggestRouteListener {
    fun onRouteSelected(transportType: String, routeId: Int, transportPrice: String, url: String)
}
