/*
 * Builds a get call on the MACFiltering entry list of one interface, so wl0 gives
 * NeMo.Intf.wl0.MACFiltering.Entry, with an empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetBlacklistedDevicesRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.%s.MACFiltering.Entry";
    private static final String METHOD = "get";

    public GetBlacklistedDevicesRequestEntity(String interfaceName){
        super (String.format(SERVICE, interfaceName),
                METHOD,
                new Object());
    }
}
