/*
 * Declares three calls that share the path template /v1/gateway/{gatewayId}/sapi and the same
 * parameters: a gateway id, a value tagged X-smartbox-public-key and a request entity. They differ
 * only in which entity is sent (value, sensor or cloud variant), and all three are typed for a
 * BaseGatewayResponseEntity reply.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempCloudRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempSensorRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempValueRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteSetDisplayTempRequest {

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setDisplayTempValue(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetDisplayTempValueRequestEntity requestEntity);

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setDisplayTempSensor(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetDisplayTempSensorRequestEntity requestEntity);

    /**
     * Nothing but the request entity type separates this call from the two declared above it.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setDisplayTempCloud(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetDisplayTempCloudRequestEntity requestEntity);
}
