/*
 * Point-of-interest result row, view type 15, with name, address, phone and icon URL.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import th.go.pridarix.namtang.data.remote.model.Location

class PoiResultViewModel(val name: String?, val address: String?, location: Location?, val phone: String?, val iconUrl: String) : BaseListViewModel(
    15
)
