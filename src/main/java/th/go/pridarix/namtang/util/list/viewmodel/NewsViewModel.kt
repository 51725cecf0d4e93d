/*
 * News entry row, view type 25, with optional summary and link.
 */
package th.go.pridarix.namtang.util.list.viewmodel

open class NewsViewModel(val id: Int, val title: String, val summary: String?, val link: String?, updated: String) : BaseListViewModel(25)
