/*
 * Builds a setLevel request on Devices.Device.<id>, passing the integer level wrapped in
 * SetLevelRequest.Parameter as an object.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.api.request.gw.SetLevelRequest;

public class SetLevelRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "setLevel";

    public SetLevelRequestEntity(String id, int level) {
        super(String.format(SERVICE, id), METHOD, new SetLevelRequest.Parameter(level));
    }
}
