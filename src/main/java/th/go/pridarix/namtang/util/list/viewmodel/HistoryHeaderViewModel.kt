package th.go.pridarix.namtang.util.list.viewmodel

/*
 * Header
 */
class HistoryHeaderViewModel : BaseListViewModel(7)
