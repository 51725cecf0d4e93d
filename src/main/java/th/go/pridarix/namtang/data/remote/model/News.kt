/*
 * Holds one news item parsed from JSON; id, title and updated are non-nullable, while teaser,
 * preview image and content may be absent.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

class News(
    @field:b_2("newsId")
    val id: Int,
    @field:b_2("newsTitle")
    val title: String,
    @field:b_2("teaser")
    val teaser: String?,
    @field:b_2("previewImg")
    val previewImg: String?,
    @field:b_2("newsContent")
    val content: String?,
    @field:b_2("updated")
    val updated: String,
)
