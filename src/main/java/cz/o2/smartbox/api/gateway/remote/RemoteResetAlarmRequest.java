package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeviceResetAlarmRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Resets a device alarm through the shared gateway endpoint.
 */
public interface RemoteResetAlarmRequest {

    /**
     * Only the base gateway response comes back.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> resetAlarm(@p("gatewayId") String gatewayId,
                                               @h_2("X-smartbox-public-key") String publicKey,
                                               @a_2 DeviceResetAlarmRequestEntity body);

}
