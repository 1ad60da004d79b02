package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.enums.ProvisioningState;

/**
 * Gateway reply for the onboarding query; the state sits one level down, inside "status".
 */
public class GetOnboardingResponseEntity {

    public static class OnboardingEntity {
        /**
         * The JSON key is capitalised "ProvisioningState", so the annotation must keep that
         * spelling even though the field name matches it.
         */
        @Json(name = "ProvisioningState")
        private ProvisioningState ProvisioningState;

        public ProvisioningState getProvisioningState() {
            return ProvisioningState;
        }

        public void setProvisioningState(ProvisioningState provisioningState) {
            ProvisioningState = provisioningState;
        }
    }

    @Json(name = "status")
    private OnboardingEntity status;

    public OnboardingEntity getStatus() {
        return status;
    }

    public void setStatus(OnboardingEntity status) {
        this.status = status;
    }
}
