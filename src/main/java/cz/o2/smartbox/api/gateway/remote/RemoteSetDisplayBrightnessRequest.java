package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayBrightnessRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Brightness goes through the same gateway path as the other commands; the body picks the action.
 */
public interface RemoteSetDisplayBrightnessRequest {

    /**
     * The result carries only the base gateway response, so the new brightness must be read back
     * separately.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setBrightness(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetDisplayBrightnessRequestEntity requestEntity);
}
