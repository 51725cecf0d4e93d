/*
 * Route search result row with view type 23.
 */
package th.go.pridarix.namtang.util.list.viewmodel

class RouteResultViewModel(val id: Int, val name: String?, val description: String?, val iconPath: String, val detail: String?) : BaseListViewModel(
    23
) {
    /**
     * A non-empty relative iconPath gets the API base put in front, so "a.png" becomes base plus
     * "a.png". Empty paths and full http or https URLs are returned unchanged.
     */
    fun getAbsoluteUrl(): String {
        val url = iconPath
        return if (url.isNotEmpty() && !url.startsWith("https://") && !url.startsWith("http://")) {
            "https://transit-api.example/$url"
        }
        else
            url
    }
}
