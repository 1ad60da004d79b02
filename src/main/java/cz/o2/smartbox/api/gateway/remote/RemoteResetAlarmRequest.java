/*
 * Declares one Retrofit POST that sends a DeviceResetAlarmRequestEntity to a gateway and returns a
 * Single of the Retrofit Response holding the shared BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeviceResetAlarmRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteResetAlarmRequest {

    /**
     * Subscribing twice sends the request twice.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> resetAlarm(@Path("gatewayId") String gatewayId,
                                               @Header("X-smartbox-public-key") String publicKey,
                                               @Body DeviceResetAlarmRequestEntity body);

}
