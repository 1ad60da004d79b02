/*
 * Declares one Retrofit POST, getDevices, that sends a GetZWaveRequestEntity to a gateway and
 * returns a Single of the Retrofit Response holding GetZWaveResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetZWaveRequestEntity;
import cz.o2.smartbox.entity.gateway.GetZWaveResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetZWaveDevicesRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetZWaveResponseEntity>> getDevices(@Path("gatewayId") String gatewayId, @Header("X-smartbox-public-key") String publicKey,
                                            @Body GetZWaveRequestEntity body);

}
