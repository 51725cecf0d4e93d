/*
 * Suggestion row with view type 13.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import th.go.pridarix.namtang.data.remote.model.Location

class SuggestViewModel(val title: String?, val path: String, val location: Location?)
    : BaseListViewModel(13) {

    /**
     * Empty paths and full http or https URLs come back unchanged. Any other path gets the API
     * base put in front.
     */
    fun getAbsoluteUrl(): String {
        return if (path.startsWith("https://") || path.startsWith("http://") || path.isEmpty())
            path
        else
            "https://transit-api.example/$path"
    }
}
