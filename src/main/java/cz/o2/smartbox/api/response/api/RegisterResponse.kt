package cz.o2.smartbox.api.response.api

import eq.f_2

/**
 * The certificate, ids and TOTP secret are non-null; only the two result lists may be null.
 */
data class RegisterResponse(
    @f_2(name = "200")
    val successRegisterList: List<Result>?,
    @f_2(name = "500")
    val errorRegisterList: List<Result>?,
    @f_2(name = "certificate") val certificate: String,
    @f_2(name = "app_id") val appId: String,
    @f_2(name = "user_id") val userId: String,
    @f_2(name = "totp_secret") val totpSecret: String
) {
    data class Result(
        @f_2(name = "gateway_id") val gatewayId: String,
        @f_2(name = "gateway_name") val gatewayName: String,
        @f_2(name = "message") val message: String?
    )

}
