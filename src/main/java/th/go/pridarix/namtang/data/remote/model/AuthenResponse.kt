/*
 * Gson model for the reply of both token endpoints. Every field is nullable, so an error body with
 * only error and error_description decodes into the same type.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as JsonField

open class AuthenResponse(
        @JsonField("access_token") val accessToken: String?,
        @JsonField("expires_in") val expiresIn: Int?,
        @JsonField("token_type") val tokenType: String?,
        @JsonField("scope") val scope: String?,
        @JsonField("refresh_token") val refreshToken: String?,
        @JsonField("error") val error: String?,
        @JsonField("error_description") val errorDescription: String?)
