/*
 * Gson model for each item of getEvents. Every field is nullable, and the location reuses the
 * shared Location model.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class Event (
        @JsonField("eid") val eventId: String?,
        @JsonField("type") val type: String?,
        @JsonField("title") val title: String?,
        @JsonField("description") val description: String?,
        @JsonField("imageUrl") val imageUrl: String?,
        @JsonField("imageUrlHD") val imageUrlHD: String?,
        @JsonField("location") val location: Location?,
        @JsonField("time") val time: String?)
