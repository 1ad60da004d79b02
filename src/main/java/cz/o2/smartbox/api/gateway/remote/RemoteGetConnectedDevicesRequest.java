package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetConnectedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTopologyRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Connected devices and topology share one endpoint and one response type.
 */
public interface RemoteGetConnectedDevicesRequest {

    /**
     * Only the body type separates this call from the topology call.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetConnectedDevicesResponseEntity>> getConnectedDevices(@p("gatewayId") String gatewayId,
                                                                @h_2("X-smartbox-public-key") String publicKey,
                                                                @a_2 GetConnectedDevicesRequestEntity body);

    /**
     * Topology is parsed into the connected-devices response type, so it must match that shape.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetConnectedDevicesResponseEntity>> getTopology(@p("gatewayId") String gatewayId,
                                                        @h_2("X-smartbox-public-key") String publicKey,
                                                        @a_2 GetTopologyRequestEntity body);

}
