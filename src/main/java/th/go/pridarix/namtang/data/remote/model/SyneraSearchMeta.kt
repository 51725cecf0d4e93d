/*
 * Describes a page of search results: whether more exist, the start and end positions, the
 * keyword, and lat and lon coordinates, all nullable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

open class SyneraSearchMeta(
    @field:b_2("hasmore") val hasMore: Boolean?,
    @field:b_2("start") val start: Int?,
    @field:b_2("end") val end: Int?,
    @field:b_2("keyword") val keyword: String?,
    @field:b_2("lon") val lon: Double?,
    @field:b_2("lat") val lat: Double?,
)
