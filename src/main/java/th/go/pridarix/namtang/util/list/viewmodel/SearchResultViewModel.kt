/*
 * Search result row, view type 14, with a required location, an icon URL and a selected flag.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import th.go.pridarix.namtang.data.remote.model.Location

class SearchResultViewModel(val title: String, val subtitle: String?, val location: Location,
                            val iconUrl: String, val selected: Boolean) : BaseListViewModel(14)
