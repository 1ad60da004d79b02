/*
 * Builds the gateway request that sends an inclusion action to the ZWave controller service. The
 * action is wrapped in a parameter entity and serialized to a JSON string through the shared Gson
 * instance before being handed to the base request.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.types.InclusionAction;

public class ZWaveInclusionRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "ZWave.Controller.1";
    private static final String METHOD = "inclusion";

    public ZWaveInclusionRequestEntity(InclusionAction inclusionAction) {
        super(SERVICE, METHOD, GsonProvider.getInstance()
                .getAdapter(ZWaveInclusionParameterEntity.class)
                .toJson(new ZWaveInclusionParameterEntity(inclusionAction)));
    }

}
