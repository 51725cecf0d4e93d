/*
 * History entry row, view type 8, with an optional map location and an active flag.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import com.synera.api.type.MapLocation

class HistoryItemViewModel(val title: String, val description: String,
                           val location: MapLocation?, val active: Boolean) : BaseListViewModel(8)
