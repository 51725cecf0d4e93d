/*
 * Holds one search hit with id, name, separate lat and lon values rather than a Location, icon,
 * address and phone, all nullable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

open class SyneraSearchData(
    @field:b_2("id") val id: String?,
    @field:b_2("name") val name: String?,
    @field:b_2("lat") val lat: Double?,
    @field:b_2("lon") val lon: Double?,
    @field:b_2("icon") val icon: String?,
    @field:b_2("address") val address: String?,
    @field:b_2("tel") val tel: String?,
)
