package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetButtonBrightnessRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Writes brightness; the matching read is GetBrightnessRequest, which has its own reply type.
 */
public interface SetButtonBrightnessRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> setBrightness(@a_2 SetButtonBrightnessRequestEntity setButtonBrightnessRequestEntity);
}
