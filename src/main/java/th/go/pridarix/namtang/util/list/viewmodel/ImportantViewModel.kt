/*
 * Tagged place category row, view type 2, with icon and pin URLs.
 */
package th.go.pridarix.namtang.util.list.viewmodel

class ImportantViewModel(val tagName: String, val displayText: String, val iconUrl: String,
                         val iconPinUrl: String) : BaseListViewModel(2)
