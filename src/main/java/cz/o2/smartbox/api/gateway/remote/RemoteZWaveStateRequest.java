/*
 * Retrofit declaration of one call that POSTs a ZWaveStateRequestEntity to the gateway's sapi
 * endpoint and parses the reply into ZWaveStateResponseEntity. The reply arrives inside the full
 * Response, so the HTTP status stays visible to the caller.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.ZWaveStateRequestEntity;
import cz.o2.smartbox.entity.gateway.ZWaveStateResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteZWaveStateRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<ZWaveStateResponseEntity>> getZwaveState(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body ZWaveStateRequestEntity requestEntity);
}
