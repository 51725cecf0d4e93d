/*
 * Carries one tag button parsed by Gson; the JSON key "name" fills tagName, detail text comes in
 * fields keyed detail_th and detail_en, and the normal, active and pin images each have a normal
 * and HD URL.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class TagButtons(
    @SerializedName("name")
    val tagName: String,

    @SerializedName("detail_th")
    val detailTh: String,

    @SerializedName("detail_en")
    val detailEn: String,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("imageUrlHD")
    val imageUrlHD: String,

    @SerializedName("imageUrlActive")
    val imageUrlActive: String,

    @SerializedName("imageUrlActiveHD")
    val imageUrlActiveHD: String,

    @SerializedName("pinImageUrl")
    val pinImageUrl: String,

    @SerializedName("pinImageUrlHD")
    val pinImageUrlHD: String    //URL String
)
