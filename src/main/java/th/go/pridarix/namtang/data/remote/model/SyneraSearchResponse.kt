/*
 * Pairs the search metadata with the list of hits; either may be null.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

open class SyneraSearchResponse(
        @field:b_2("meta") val meta: SyneraSearchMeta?,
        @field:b_2("data") val data: List<SyneraSearchData>?
)
