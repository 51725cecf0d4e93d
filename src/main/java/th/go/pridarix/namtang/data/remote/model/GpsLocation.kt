/*
 * Gson model of one position report: an id, coordinates as doubles, time as a long, and speed and
 * heading as integers.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class GpsLocation (
        @JsonField("id") val id: String,
        @JsonField("lat") val lat: Double,
        @JsonField("lon") val lon: Double,
        @JsonField("time") val time: Long,
        @JsonField("speed") val speed: Int,
        @JsonField("heading") val heading: Int)
