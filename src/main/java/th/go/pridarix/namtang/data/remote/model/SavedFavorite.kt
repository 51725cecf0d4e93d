/*
 * Wraps the single integer id the server returns under the key id.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

class SavedFavorite(@field:b_2("id") val id: Int)
