/*
 * Declares one Retrofit POST that sends a FactoryResetRequestEntity to a gateway. Its reply is
 * read as RebootResponseEntity, the same type the reboot call uses, wrapped in a Single of the
 * Retrofit Response.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.FactoryResetRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGwFactoryResetRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<RebootResponseEntity>> reset(@Path("gatewayId") String gatewayId, @Header("X-smartbox-public-key") String publicKey,
            @Body FactoryResetRequestEntity body);
}
