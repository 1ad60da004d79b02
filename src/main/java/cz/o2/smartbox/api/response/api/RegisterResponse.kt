/*
 * Models the registration response that Moshi maps from JSON. Per-gateway results sit under the
 * keys "200" and "500", together with the certificate, IDs and TOTP secret.
 */
package cz.o2.smartbox.api.response.api

import com.squareup.moshi.Json

data class RegisterResponse(
    @Json(name = "200")
    val successRegisterList: List<Result>?,
    @Json(name = "500")
    val errorRegisterList: List<Result>?,
    @Json(name = "certificate") val certificate: String,
    @Json(name = "app_id") val appId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "totp_secret") val totpSecret: String
) {
    /**
     * Outcome for one gateway, where the message may be null.
     */
    data class Result(
        @Json(name = "gateway_id") val gatewayId: String,
        @Json(name = "gateway_name") val gatewayName: String,
        @Json(name = "message") val message: String?
    )

}
