/*
 * Declares a single Retrofit POST that sends a GetAllDevicesRequestEntity to a gateway. It reads
 * the reply as GetConnectedDevicesResponseEntity, the same type the connected-devices calls use,
 * wrapped in an RxJava Single of the Retrofit Response.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetAllDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetAllDevicesRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetConnectedDevicesResponseEntity>> getAllDevices(@Path("gatewayId") String gatewayId,
                                                          @Header("X-smartbox-public-key") String publicKey,
                                                          @Body GetAllDevicesRequestEntity body);

}
