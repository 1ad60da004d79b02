/*
 * Retrofit declaration of one call that POSTs a StartStreamingRequestEntity to the gateway's sapi
 * endpoint. It emits the full Response wrapping a BaseGatewayResponseEntity, so HTTP failures
 * arrive as values the caller must inspect.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.StartStreamingRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteStartStreamingRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> startStreaming(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body StartStreamingRequestEntity requestEntity);
}
