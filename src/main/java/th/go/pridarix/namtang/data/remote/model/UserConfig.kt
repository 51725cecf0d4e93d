/*
 * Carries user settings parsed by Gson: UI and map locale strings, a maximum walk integer and a
 * wheelchair flag, all nullable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class UserConfig(
    @SerializedName("uiLocale")
    val uiLocale: String?,

    @SerializedName("mapLocale")
    val mapLocale: String?,

    @SerializedName("maxWalk")
    val maxWalk: Int?,

    @SerializedName("wheelchair")
    val wheelchair: Boolean?

)
