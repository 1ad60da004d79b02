/*
 * Offers two gateway reads, connected devices and topology. Both post to ws and both decode into
 * GetConnectedDevicesResponseEntity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetConnectedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTopologyRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetConnectedDevicesRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetConnectedDevicesResponseEntity>> getConnectedDevices(@Body GetConnectedDevicesRequestEntity body);

    /**
     * Topology reuses the connected-devices response type, so its result is read the same way;
     * only the request entity differs between the two calls.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetConnectedDevicesResponseEntity>> getTopology(@Body GetTopologyRequestEntity getTopologyRequestEntity);
}
