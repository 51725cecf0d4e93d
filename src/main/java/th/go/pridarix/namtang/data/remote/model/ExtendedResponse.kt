/*
 * Extends BaseResponse with a carData field of a second type parameter; getGuide fills it with
 * CarData.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

class ExtendedResponse<out A: Any?, B: Any?>(code: String?, message: String?, data: A?,
                                                @JsonField("carData") val carData: B?)
    : BaseResponse<A>(code, message, data)
