package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.gateway.OnboardingState
import com.squareup.moshi.Json

class SetOnboardingRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetOnboardingRequest.Parameter> {

    constructor(onboardingState: OnboardingState) : this(SERVICE, METHOD, Parameter(onboardingState))

    companion object {
        private const val SERVICE = "NMC.OnBoarding"
        private const val METHOD = "set"
    }

    /**
     * Serialized as "ProvisioningState"; renaming the property leaves the wire key unchanged
     * because of the @Json annotation.
     */
    data class Parameter(@Json(name = "ProvisioningState") val provisioningState: OnboardingState)
}
