/*
 * Gson model of one route option. JSON "id" maps to pathId and "distance" to totalDistance, and
 * the guide list is declared non-null.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class GuideData (
        @JsonField("id") val pathId: Int,
        @JsonField("fdistance") val fDistance: Double,
        @JsonField("tdistance") val tDistance: Double,
        @JsonField("distance") val totalDistance: Int,
        @JsonField("interval") val interval: Int,
        @JsonField("fee") val fee: Double,
        @JsonField("guide") val guide: List<GuideInstruction>)
