/*
 * Declares one Retrofit POST that sends a RebootRequestEntity to a gateway and returns a Single of
 * the Retrofit Response holding RebootResponseEntity, a type shared with the factory reset call.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.RebootRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGwRebootRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<RebootResponseEntity>> reboot(@Path("gatewayId") String gatewayId, @Header("X-smartbox-public-key") String publicKey,
            @Body RebootRequestEntity body);
}
