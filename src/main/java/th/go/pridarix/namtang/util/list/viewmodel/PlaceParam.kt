/*
 * Field-less row model that shares view type 0 with NearViewModel.
 */
package th.go.pridarix.namtang.util.list.viewmodel

class PlaceParam protected constructor() : BaseListViewModel(0)
