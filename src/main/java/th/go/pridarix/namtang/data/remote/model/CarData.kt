/*
 * Car interval and fee arrive as strings, carried in ExtendedResponse.carData.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class CarData (
        @JsonField("carInterval") val carInterval: String,
        @JsonField("carFee") val carFee: String)
