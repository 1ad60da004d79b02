/*
 * Builds a "get" request to the same ZWave controller service, passing a bare Object that carries
 * no fields as its parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class ZWaveStateRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "ZWave.Controller.1";
    private static final String METHOD = "get";

    public ZWaveStateRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
