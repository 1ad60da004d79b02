/*
 * Declares one Retrofit POST that sends a DeviceOnOffRequestEntity to a gateway. The Response is
 * typed Void, so only the status and headers carry information to the caller.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.DeviceOnOffRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteOnOffRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<Void>> setOnOff(@Path("gatewayId") String gatewayId,
                        @Header("X-smartbox-public-key") String publicKey,
                        @Body DeviceOnOffRequestEntity body);

}
