/*
 * Reads the gateway onboarding reply, turning the status object's ProvisioningState into an
 * OnboardingState.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.core.enums.gateway.OnboardingState
import com.squareup.moshi.Json

data class GetOnboardingResponse(
    @Json(name = "status")
    val status: OnboardingEntity
) {
    data class OnboardingEntity(
        @Json(name = "ProvisioningState")
        val provisioningState: OnboardingState
    )
}
