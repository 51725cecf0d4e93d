/*
 * Carries one place suggestion parsed by Gson; the JSON key "source" fills sourceString, alongside
 * the matched word, its display form, two icon URLs and a location.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class SuggestPlaceData(
    @SerializedName("word")
    val word: String?,

    @SerializedName("displayWord")
    val displayWord: String?,

    @SerializedName("source")
    val sourceString: String?,

    @SerializedName("iconUrl")
    val iconUrl: String?,

    @SerializedName("iconUrlHD")
    val iconUrlHD: String?,

    @SerializedName("location")
    val location: Location?
)
