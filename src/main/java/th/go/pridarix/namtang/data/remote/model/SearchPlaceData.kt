/*
 * Holds one place search result parsed from JSON: name, detail text, position and icon URLs in
 * normal and HD forms.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

class SearchPlaceData(
    @field:b_2("name") val nameString: String?,
    @field:b_2("detail") val detail: String?,
    @field:b_2("location") val location: Location?,
    @field:b_2("iconUrl") val iconUrl: String?,
    @field:b_2("iconUrlHD") val iconUrlHD: String?,
)
