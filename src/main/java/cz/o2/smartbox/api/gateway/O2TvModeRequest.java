/*
 * Gets and sets two gateway modes, the TV mode and the trusted-port mode, as two read and write
 * pairs over the shared ws path. The reads return their own response entities, and both setters
 * return only the base response.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetO2TvModeResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeRequestEntity;
import cz.o2.smartbox.entity.gateway.GetTrustedPortModeResponseEntity;
import cz.o2.smartbox.entity.gateway.SetO2TvModeRequestEntity;
import cz.o2.smartbox.entity.gateway.SetTrustedPortModeRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface O2TvModeRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetO2TvModeResponseEntity>> getO2TvMode(@Body GetO2TvModeRequestEntity body);

    /**
     * The base response carries no mode value, so the stored TV mode is known only after another
     * getO2TvMode call.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setO2TvMode(@Body SetO2TvModeRequestEntity body);

    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetTrustedPortModeResponseEntity>> getTrustedPortMode(@Body GetTrustedPortModeRequestEntity body);

    /**
     * Trusted-port mode is written by its own request; nothing here orders it against or links it
     * to setO2TvMode.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setTrustedPortMode(@Body SetTrustedPortModeRequestEntity body);


}
