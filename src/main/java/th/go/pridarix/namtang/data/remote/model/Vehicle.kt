/*
 * Carries one vehicle parsed by Gson; the JSON keys "type" and "subType" fill vehicleType and
 * vehicleSubType, working hours, waiting span and price stay strings, and every field is nullable.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName

class Vehicle(
        @SerializedName("type")
        val vehicleType: String?,

        @SerializedName("subType")
        val vehicleSubType: String?,

        @SerializedName("workingHours")
        val workingHours: String?,

        @SerializedName("waitingSpan")
        val waitingSpan: String?,

        @SerializedName("price")
        val price: String?,

        @SerializedName("wheelchairAccessible")
        val wheelchairAccessible: Boolean?,

        @SerializedName("airCondition")
        val airCondition: Boolean?
)
