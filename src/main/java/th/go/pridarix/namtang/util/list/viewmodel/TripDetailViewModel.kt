/*
 * Trip detail row, view type 12, with a name and an optional count.
 */
package th.go.pridarix.namtang.util.list.viewmodel

class TripDetailViewModel(val name: String?, val count: Int?)
    : BaseListViewModel(12)
