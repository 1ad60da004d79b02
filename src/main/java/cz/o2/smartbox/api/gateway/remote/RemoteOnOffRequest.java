package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.DeviceOnOffRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * On/off command whose response body is typed Void, so only the status is read.
 */
public interface RemoteOnOffRequest {

    /**
     * Callers see the HTTP status only.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<Void>> setOnOff(@p("gatewayId") String gatewayId,
                        @h_2("X-smartbox-public-key") String publicKey,
                        @a_2 DeviceOnOffRequestEntity body);

}
