package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.OnboardingState
import eq.f_2

/**
 * Wraps the gateway's "status" object, carrying only the provisioning state.
 */
data class GetOnboardingResponse(
    @f_2(name = "status")
    val status: OnboardingEntity
) {
    data class OnboardingEntity(
        @f_2(name = "ProvisioningState")
        val provisioningState: OnboardingState
    )
}
