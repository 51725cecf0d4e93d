/*
 * Carries one tag parsed by Gson; the JSON key "name" fills tagName, and its image and pin image
 * arrive as URL strings in normal and HD form.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class Tag(
    @SerializedName("name")
    val tagName: String,

    @SerializedName("detail")
    val detail: String,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("imageUrlHD")
    val imageUrlHD: String,

    @SerializedName("pinImageUrl")
    val pinImageUrl: String,

    @SerializedName("pinImageUrlHD")
    val pinImageUrlHD: String    //URL
)
