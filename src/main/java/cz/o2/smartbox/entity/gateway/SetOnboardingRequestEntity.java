/*
 * Builds a set request on the NMC.OnBoarding service. The ProvisioningState is wrapped in
 * SetOnboardingParameterEntity and passed through calls on GsonProvider.get(), whose result
 * becomes the parameter.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.enums.ProvisioningState;

public class SetOnboardingRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.OnBoarding";
    private static final String METHOD = "set";

    public SetOnboardingRequestEntity(ProvisioningState provisioningState) {
        super(SERVICE, METHOD, GsonProvider.get().a(SetOnboardingParameterEntity.class).c(new SetOnboardingParameterEntity(provisioningState)));
    }
}
