/*
 * Declares one Retrofit POST that sends a DeviceLockRequestEntity to a gateway. The Response is
 * typed Void, so the caller gets the status and headers while the body is always null.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.DeviceLockRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteLockRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<Void>> setLock(@Path("gatewayId") String gatewayId,
                       @Header("X-smartbox-public-key") String publicKey,
                       @Body DeviceLockRequestEntity body);

}
