/*
 * Exposes the OTP nested under "data" through a flat otp property.
 */
package cz.o2.smartbox.api.response.gw

data class OtpResponse(val data: DataParameter) {
    val otp: String
        get() = data.otp

    class DataParameter(
            val otp: String
    )
}
