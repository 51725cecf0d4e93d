/*
 * Favourite place row with view type 1.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import com.synera.api.type.MapLocation

open class FavoriteViewModel(val favoriteId: Int, val title: String?, val subtitle: String?, val rawDescription: String?,
                             val location: MapLocation?) : BaseListViewModel(1) {

    /**
     * Replaces each "<br>" tag with a newline. A null description gives an empty string.
     */
    fun getDescription(): String {
        return rawDescription?.replace("<br>", "\n") ?: ""
    }
}
