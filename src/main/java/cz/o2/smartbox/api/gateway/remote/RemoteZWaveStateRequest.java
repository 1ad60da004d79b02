package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.ZWaveStateRequestEntity;
import cz.o2.smartbox.entity.gateway.ZWaveStateResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Reads Z-Wave state with a body, not a path, that picks the query.
 */
public interface RemoteZWaveStateRequest {

    /**
     * The typed response lets callers read state fields directly.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<ZWaveStateResponseEntity>> getZwaveState(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 ZWaveStateRequestEntity requestEntity);
}
