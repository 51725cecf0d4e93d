/*
 * Row holding one TripData and its list position, view type 28.
 */
package th.go.pridarix.namtang.util.list.viewmodel

import th.go.pridarix.namtang.data.remote.model.TripData

class PassingTripViewModel(val trip: TripData, val position: Int) : BaseListViewModel(28)
