/*
 * Declares two Retrofit POSTs to the same gateway path, one for connected devices and one for
 * topology, that differ only in their body type. Both parse the reply as
 * GetConnectedDevicesResponseEntity, so callers get the same shape from either.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetConnectedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTopologyRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetConnectedDevicesRequest {

    /**
     * A non-2xx reply still completes the Single with the Response; only a network or conversion
     * failure signals an error.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetConnectedDevicesResponseEntity>> getConnectedDevices(@Path("gatewayId") String gatewayId,
                                                                @Header("X-smartbox-public-key") String publicKey,
                                                                @Body GetConnectedDevicesRequestEntity body);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetConnectedDevicesResponseEntity>> getTopology(@Path("gatewayId") String gatewayId,
                                                        @Header("X-smartbox-public-key") String publicKey,
                                                        @Body GetTopologyRequestEntity body);

}
