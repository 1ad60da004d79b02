/*
 * Moshi model for the onboarding reply: the "status" object is decoded into the nested
 * OnboardingEntity, whose "ProvisioningState" key maps onto the OnboardingState enum.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.enums.gateway.OnboardingState;

public class GetOnboardingResponseEntity {

    public static class OnboardingEntity {
        @Json(name = "ProvisioningState")
        private OnboardingState ProvisioningState;

        public OnboardingState getProvisioningState() {
            return ProvisioningState;
        }

        public void setProvisioningState(OnboardingState provisioningState) {
            ProvisioningState = provisioningState;
        }
    }

    /**
     * This stays null when the reply has no "status" key, so callers must check it before reading
     * the provisioning state.
     */
    @Json(name = "status")
    private OnboardingEntity status;

    public OnboardingEntity getStatus() {
        return status;
    }

    public void setStatus(OnboardingEntity status) {
        this.status = status;
    }
}
