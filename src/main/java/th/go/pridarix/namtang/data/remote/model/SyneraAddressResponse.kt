/*
 * Holds an address parsed from JSON as geocode, province, district, subdistrict and road, each
 * nullable; the class is open for subclassing.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

open class SyneraAddressResponse(
    @field:b_2("geocode") val geocode: String?,
    @field:b_2("province") val province: String?,
    @field:b_2("district") val district: String?,
    @field:b_2("subdistrict") val subdistrict: String?,
    @field:b_2("road") val road: String?
)
