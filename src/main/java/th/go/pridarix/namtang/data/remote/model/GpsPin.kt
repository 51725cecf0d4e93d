/*
 * Gson model holding two icon URLs, one marked HD, and two name strings, all nullable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class GpsPin(
        @JsonField("iconUrl") val iconUrl: String?,
        @JsonField("iconUrlHD") val iconUrlHD: String?,
        @JsonField("name") val name: String?,
        @JsonField("newName") val newName: String?)
