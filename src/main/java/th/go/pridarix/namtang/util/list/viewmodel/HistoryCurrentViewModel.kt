/*
 * History row whose view type is chosen by the caller.
 */
package th.go.pridarix.namtang.util.list.viewmodel

class HistoryCurrentViewModel(viewType: Int) : BaseListViewModel(viewType)
