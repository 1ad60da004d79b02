/*
 * Carries a ProvisioningState under the JSON key "ProvisioningState". The NMC.OnBoarding set
 * request passes it through GsonProvider rather than Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.enums.ProvisioningState;

public class SetOnboardingParameterEntity {

    @Json(name = "ProvisioningState")
    private ProvisioningState mProvisioningState;

    public SetOnboardingParameterEntity(ProvisioningState provisioningState) {
        this.mProvisioningState = provisioningState;
    }

    public ProvisioningState getProvisioningState() {
        return mProvisioningState;
    }

    public void setProvisioningState(ProvisioningState mProvisioningState) {
        this.mProvisioningState = mProvisioningState;
    }
}
