/*
 * Builds the gateway request that calls startPairing on the SAHPairing service, with a plain new
 * Object as its parameter.
 */
package cz.o2.smartbox.entity.gateway;

public class SAHPairingRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SAHPairing";
    private static final String METHOD = "startPairing";

    public SAHPairingRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
