/*
 * Retrofit call that POSTs a SetLevelRequestEntity to the gateway's sapi endpoint. It is typed
 * Response<Void>, so any reply body is discarded and only the status and headers reach the caller.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.SetLevelRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSetLevelRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<Void>> setLevel(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SetLevelRequestEntity requestEntity);
}
