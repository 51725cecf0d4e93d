/*
 * Holds one point of interest parsed from JSON: id, name, address, phone in display and value
 * forms, working hours, position and a list of images.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

class PoiData(
    @field:b_2("id") val poiId: String?,
    @field:b_2("name") val poiName: String?,
    @field:b_2("address") val address: String?,
    @field:b_2("tel") val tel: String?,
    @field:b_2("telValue") val telValue: String?,
    @field:b_2("workingHours") val workingHours: String?,
    @field:b_2("location") val location: Location?,
    @field:b_2("images") val images: List<SyneraImage>?,
)
