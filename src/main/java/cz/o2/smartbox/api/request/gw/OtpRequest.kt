/*
 * Describes a call to the "OTP" service's "generateOneTimePassword" method.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for Otp action
 */
class OtpRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    companion object {
        private const val SERVICE = "OTP"
        private const val METHOD = "generateOneTimePassword"
    }

    /**
     * Although parameters is typed Any, this passes Parameter(), which nests a LifetimeEntity, so
     * the payload holds otpspec with lifetime "60".
     */
    constructor() : this(SERVICE, METHOD, Parameter())
    data class LifetimeEntity(val lifetime: String = "60")
    data class Parameter(val otpspec: LifetimeEntity = LifetimeEntity())
}
