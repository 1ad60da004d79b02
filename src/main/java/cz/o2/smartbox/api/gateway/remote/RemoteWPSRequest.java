package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SAHPairingRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStartRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * The calls here go through the shared gateway path, each told apart only by its body type.
 */
public interface RemoteWPSRequest {

    /**
     * Starts WPS; the outcome must be polled with the status call.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> startWPS(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 WPSStartRequestEntity requestEntity);

    /**
     * Starts pairing over the same path and gives only the base response.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> startSAHPairing(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SAHPairingRequestEntity requestEntity);

    /**
     * Reads the WPS state, the only call here with its own response type.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<WPSStatusResponseEntity>> getWPSStatus(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 WPSStatusRequestEntity requestEntity);
}
