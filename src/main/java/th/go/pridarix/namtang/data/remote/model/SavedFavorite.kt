package th.go.pridarix.namtang.data.remote.model

import N3.b_2

/**
 * Holds only the non-null id field.
 */
class SavedFavorite(@field:b_2("id") val id: Int)
