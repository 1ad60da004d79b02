/*
 * Builds the get request on NMC.IPTV with a new empty Object as its parameters argument.
 */
package cz.o2.smartbox.entity.gateway;

public class GetO2TvModeRequestEntity extends BaseGatewayRequestEntity {

    public GetO2TvModeRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }

    private static final String SERVICE = "NMC.IPTV";

    private static final String METHOD = "get";
}
