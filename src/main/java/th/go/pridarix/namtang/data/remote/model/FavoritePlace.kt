/*
 * Gson model for a saved place. Its id is a non-null Int, the same type deleteFavorite takes and
 * saveFavorite accepts.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class FavoritePlace (
        @JsonField("id") val id: Int,
        @JsonField("poiId") val poiId: String?,
        @JsonField("name") val name: String?,
        @JsonField("address") val address: String?,
        @JsonField("location") val location: Location?)
